/*
 * Adapts a list of recommended-product affiliates into a single kind of row. onCreateViewHolder
 * ignores viewType and inflates the recommended product layout into a
 * HomeRecommendedProductViewHolder that carries itemListener. onBindViewHolder hands that holder
 * the item at each position.
 */
package com.welmevan.vmore.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.model.response.HomeResponse
import com.welmevan.vmore.viewholder.HomeRecommendedProductViewHolder

class HomeRecommendedBrandAdapter(
    mContext: Context?,
    var itemListener: HomeRecommendedProductViewHolder.ItemListener?
) :
    BaseAdapter<HomeResponse.Data.ProductB4PRecommended.Affiliate>(mContext) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HomeRecommendedProductViewHolder(
            mContext,
            LayoutInflater.from(mContext)
                .inflate(R.layout.viewholder_home_recommended_product, parent, false),
            itemListener
        )
    }

    /**
     * The safe cast skips a holder of any other class instead of throwing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? HomeRecommendedProductViewHolder)?.bind(getItem(position))
    }

}
