/*
 * Hosts the "Special offers" section. Construction creates a HomeSpecialOffersBrandAdapter tied to
 * the per-card ItemListener. init shows the see-more panel with its label, sets the title and
 * attaches the adapter to a single-row horizontal list. Taps on the see-more panel go to
 * HomeSpecialListener.onViewMore, while taps on individual cards reach itemListener through the
 * adapter. bind only replaces the adapter's list.
 */
package com.welmevan.vmore.viewholder

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.HomeSpecialOffersBrandAdapter
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.viewholder.holder.HomeSpecialOffersHolder
import com.welmevan.vmore.widget.SFProDisplayBoldTextView
import com.welmevan.vmore.widget.SFProDisplayRegularTextView

class HomeSpecialOffersViewHolder(
    var mContext: Context?,
    itemView: View,
    var homeSpecialListener: HomeSpecialListener?,
    var itemListener: HomeSpecialOffersProductViewHolder.ItemListener?
) : RecyclerView.ViewHolder(itemView) {
    var homeSpecialOffersBrandAdapter: HomeSpecialOffersBrandAdapter =
        HomeSpecialOffersBrandAdapter(mContext, itemListener)


    init {
        itemView.findViewById<LinearLayout>(R.id.mMorePanel).visibility = View.VISIBLE
        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mMoreTV).text = LabelManager.getLabel("see_more")

        itemView.findViewById<SFProDisplayBoldTextView>(R.id.mTitleTV).text = LabelManager.getLabel("special_offers")

        itemView.findViewById<RecyclerView>(R.id.mSpecialRV).layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        itemView.findViewById<RecyclerView>(R.id.mSpecialRV).adapter = homeSpecialOffersBrandAdapter


        // Only the panel is made clickable here, not the whole row.
        itemView.findViewById<LinearLayout>(R.id.mMorePanel).setOnClickListener { homeSpecialListener?.onViewMore() }
    }

    fun bind(homeSpecialOffersHolder: HomeSpecialOffersHolder?) {
        homeSpecialOffersHolder?.let {
            // A null holder skips setList, so the adapter keeps whatever it showed before.
            homeSpecialOffersBrandAdapter.setList(it.specialOffersList)
        }
    }

    interface HomeSpecialListener {
        fun onViewMore()
    }
}
