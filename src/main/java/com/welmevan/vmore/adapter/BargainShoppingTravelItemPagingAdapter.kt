/*
 * Shows a paged list of B4PListingHolder entries that mixes special-offer products and bargains.
 * Both are drawn with the same bargain item layout but through different holder classes.
 * getItemViewType picks type 1 or 2 from the item's runtime class and leaves any other entry to
 * PagingAdapter. onBindViewHolder lets PagingAdapter bind first and then binds the two item
 * holders. getLoadingData supplies the loading entry.
 */
package com.welmevan.vmore.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.model.response.B4PListingResponse
import com.welmevan.vmore.model.response.SpecialOfferListingResponse
import com.welmevan.vmore.viewholder.BargainItemViewHolder
import com.welmevan.vmore.viewholder.SpecialOfferBargainItemViewHolder
import com.welmevan.vmore.viewholder.SubFragmentBargainItemViewHolder
import com.welmevan.vmore.viewholder.holder.B4PListingHolder
import com.welmevan.vmore.viewholder.holder.B4PListingLoading

class BargainShoppingTravelItemPagingAdapter(
    mContext: Context?,
    var itemListener: BargainItemViewHolder.ItemListener,
    var insideActivity: Boolean,
    pagingListener: PagingAdapter.PagingListener
) : PagingAdapter<B4PListingHolder>(mContext, pagingListener) {

    /**
     * A single instance, so every getLoadingData call returns the same object.
     */
    val loading = B4PListingLoading()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> SpecialOfferBargainItemViewHolder(
                mContext,
                LayoutInflater.from(mContext)
                    .inflate(R.layout.viewholder_bargain_item, parent, false),
                itemListener,
                insideActivity
            )
            2 -> SubFragmentBargainItemViewHolder(
                mContext,
                LayoutInflater.from(mContext)
                    .inflate(R.layout.viewholder_bargain_item, parent, false),
                itemListener,
                insideActivity
            )

            else -> return super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // PagingAdapter's binding runs before the type-specific binding below, and it runs for
        // every holder, including those this class does not create.
        super.onBindViewHolder(holder, position)

        // The as? casts pass null to bind if the item at this position is not of the expected
        // class.
        when (holder) {
            is SpecialOfferBargainItemViewHolder -> holder.bind(getItem(position) as? SpecialOfferListingResponse.Data.ProductB4PSpecialOffers)
            is SubFragmentBargainItemViewHolder -> holder.bind(getItem(position) as? B4PListingResponse.Data.Bargain)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For example, a Bargain gives 2 and a ProductB4PSpecialOffers gives 1; the loading entry
        // matches neither and gets PagingAdapter's type.
        return when (getItem(position)) {
            is SpecialOfferListingResponse.Data.ProductB4PSpecialOffers -> 1
            is B4PListingResponse.Data.Bargain -> 2
            else -> super.getItemViewType(position)
        }
    }

    override fun getLoadingData(): B4PListingHolder = loading
}
