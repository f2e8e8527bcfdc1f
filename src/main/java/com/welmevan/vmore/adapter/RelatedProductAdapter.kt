/*
 * Shows similar products as a flat RecyclerView list with one row layout, binding each position's
 * SimilarProduct to a RelatedProductViewHolder.
 */
package com.welmevan.vmore.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.model.response.ProductPageResponse.Data.SimilarProduct
import com.welmevan.vmore.viewholder.RelatedProductViewHolder

class RelatedProductAdapter(mContext: Context?) : BaseAdapter<SimilarProduct>(mContext){

    /**
     * The view type is ignored and every row gets the same holder class, so the cast in
     * onBindViewHolder always matches.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RelatedProductViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.viewholder_related_product, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RelatedProductViewHolder).bind(getItem(position))
    }

}
