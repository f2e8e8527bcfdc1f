/*
 * Renders the home section that holds a horizontal list of redemption vouchers. Construction sets
 * the title and see-more labels, attaches a horizontal layout manager and one HomeVoucherAdapter
 * that this holder keeps for its whole life. After that, bind only swaps the list inside that
 * adapter, and the see-more panel reports taps through HomeVoucherListener.
 */
package com.welmevan.vmore.viewholder

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.HomeVoucherAdapter
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.viewholder.holder.HomeVoucherHolder
import com.welmevan.vmore.widget.SFProDisplayBoldTextView
import com.welmevan.vmore.widget.SFProDisplayRegularTextView

class HomeVoucherViewHolder(
    val context: Context?,
    itemView: View,
    val homeVoucherListener: HomeVoucherListener?
) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * Must stay declared above the init block, because Kotlin runs property initializers and init
     * blocks in order and init would otherwise read the adapter before it is set.
     */
    var homeVoucherAdapter = HomeVoucherAdapter(context)

    init {
        itemView.findViewById<LinearLayout>(R.id.mMorePanel).visibility = View.VISIBLE
        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mMoreTV).text = LabelManager.getLabel("see_more")
        itemView.findViewById<SFProDisplayBoldTextView>(R.id.mTitleTV).text = LabelManager.getLabel("redemption")
        itemView.findViewById<RecyclerView>(R.id.mRecommendedRV).layoutManager =
            LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
        itemView.findViewById<RecyclerView>(R.id.mRecommendedRV).adapter = homeVoucherAdapter

        itemView.findViewById<LinearLayout>(R.id.mMorePanel).setOnClickListener {
            homeVoucherListener?.onSeeAll()
        }
    }

    fun bind(homeVoucherHolder: HomeVoucherHolder?) {
        // A null holder skips the update, so the adapter keeps whatever list it last had.
        homeVoucherHolder?.let {
            homeVoucherAdapter.setList(it.b4pVoucherList)
        }
    }

    interface HomeVoucherListener {
        fun onSeeAll()
    }


}
