/*
 * Adapts a list of special-offer products into a single kind of row. onCreateViewHolder ignores
 * viewType and inflates the special offers product layout into a
 * HomeSpecialOffersProductViewHolder that carries itemListener. onBindViewHolder hands that holder
 * the product at each position.
 */
package com.welmevan.vmore.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.model.response.SpecialOfferListingResponse
import com.welmevan.vmore.viewholder.HomeSpecialOffersProductViewHolder

class HomeSpecialOffersBrandAdapter(
    mContext: Context?,
    var itemListener: HomeSpecialOffersProductViewHolder.ItemListener?
) :
    BaseAdapter<SpecialOfferListingResponse.Data.ProductB4PSpecialOffers>(mContext) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HomeSpecialOffersProductViewHolder(
            mContext,
            LayoutInflater.from(mContext)
                .inflate(R.layout.viewholder_home_special_offers_product, parent, false),
            itemListener
        )
    }

    /**
     * The safe cast skips a holder of any other class instead of throwing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? HomeSpecialOffersProductViewHolder)?.bind(getItem(position))
    }

}
