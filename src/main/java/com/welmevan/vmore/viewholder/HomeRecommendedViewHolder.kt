/*
 * Hosts the "Recommended" section. Construction builds a HomeRecommendedBrandAdapter that shares
 * the caller's item listener. init hides the see-more panel, sets the title and attaches that
 * adapter to a horizontal grid. bind only swaps the adapter's list, so the same adapter and layout
 * manager are kept across rebinds.
 */
package com.welmevan.vmore.viewholder

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.HomeRecommendedBrandAdapter
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.viewholder.holder.HomeRecommendedHolder
import com.welmevan.vmore.widget.SFProDisplayBoldTextView

class HomeRecommendedViewHolder(
    var mContext: Context?,
    itemView: View,
    var itemListener: HomeRecommendedProductViewHolder.ItemListener?
) : RecyclerView.ViewHolder(itemView) {
    var homeRecommendedBrandAdapter: HomeRecommendedBrandAdapter =
        HomeRecommendedBrandAdapter(mContext, itemListener)


    init {
        itemView.findViewById<LinearLayout>(R.id.mMorePanel).visibility = View.GONE
        itemView.findViewById<SFProDisplayBoldTextView>(R.id.mTitleTV).text = LabelManager.getLabel("recommended")

        // A span count of 2 with HORIZONTAL orientation gives two rows that scroll sideways.
        itemView.findViewById<RecyclerView>(R.id.mRecommendedRV).layoutManager = GridLayoutManager(mContext, 2, RecyclerView.HORIZONTAL, false)
        itemView.findViewById<RecyclerView>(R.id.mRecommendedRV).adapter = homeRecommendedBrandAdapter
    }

    fun bind(homeRecommendedHolder: HomeRecommendedHolder?) {
        homeRecommendedHolder?.let {
            // A null holder skips setList and leaves the list from an earlier bind in place.
            homeRecommendedBrandAdapter.setList(it.recommendedList)
        }
    }
}
