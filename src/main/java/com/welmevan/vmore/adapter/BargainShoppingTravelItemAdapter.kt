/*
 * Lists affiliate items with a single view type: every row is a SeeMoreBargainItemViewHolder built
 * on the bargain item layout, with the item listener and the insideActivity flag passed in at
 * creation.
 */
package com.welmevan.vmore.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.model.response.B4PItemResponse
import com.welmevan.vmore.viewholder.BargainItemViewHolder
import com.welmevan.vmore.viewholder.SeeMoreBargainItemViewHolder

class BargainShoppingTravelItemAdapter(
    mContext: Context,
    var itemListener: BargainItemViewHolder.ItemListener,
    var insideActivity: Boolean
) : BaseAdapter<B4PItemResponse.Data.AffiliateCategoryShop.Affiliate>(mContext) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SeeMoreBargainItemViewHolder(
            mContext,
            LayoutInflater.from(mContext).inflate(R.layout.viewholder_bargain_item, parent, false),
            itemListener,
            insideActivity
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SeeMoreBargainItemViewHolder).bind(getItem(position))
    }
}
