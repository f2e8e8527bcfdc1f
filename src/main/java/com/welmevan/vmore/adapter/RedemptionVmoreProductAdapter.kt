/*
 * Shows a paged, mixed list of redemption products and deals in a RecyclerView, picking a row
 * layout for each item. getItemViewType maps each item to a type code: retail products get 3,
 * voucher products 4, online deals 6 and nearby deals 7, and anything else is left to
 * PagingAdapter. onCreateViewHolder inflates the holder for that code, and onBindViewHolder casts
 * the item back to Product or Deal for the holder it receives. One shared Loading object serves as
 * the paging loading entry, and productListener is passed to each holder this class creates.
 */
package com.welmevan.vmore.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.enum_.ProductListingType
import com.welmevan.vmore.enum_.ProductType
import com.welmevan.vmore.model.response.DealListingResponse.Data.Deal
import com.welmevan.vmore.model.response.ProductListingResponse.Data.Product
import com.welmevan.vmore.viewholder.DealItemViewHolder
import com.welmevan.vmore.viewholder.NearbyDealItemViewHolder
import com.welmevan.vmore.viewholder.RetailProductViewHolder
import com.welmevan.vmore.viewholder.SmallerDealItemViewHolder
import com.welmevan.vmore.viewholder.VoucherProductViewHolder
import com.welmevan.vmore.viewholder.holder.Loading
import com.welmevan.vmore.viewholder.holder.RedemptionVmoreProduct

class RedemptionVmoreProductAdapter(var type: ProductListingType? ,mContext: Context?, pagingListener: PagingListener, var productListener: ProductListener?) : PagingAdapter<RedemptionVmoreProduct>(mContext, pagingListener){
    /**
     * One Loading instance is created per adapter and returned on every call to getLoadingData, so
     * no new loading object is made per page.
     */
    private val loading: Loading = Loading()

    /**
     * Codes 3 to 7 are the ones getItemViewType can produce for this class; any other code is
     * built by PagingAdapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when(viewType){
        3->RetailProductViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.viewholder_retail_product, parent, false), productListener)
        4->VoucherProductViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.viewholder_voucher_product, parent, false), productListener)
        5->DealItemViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.viewholder_deal_item, parent, false), productListener)
        6->SmallerDealItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.viewholder_smaller_deal_item, parent, false), mContext, productListener)
        7->NearbyDealItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.viewholder_nearby_deal_item, parent, false), mContext, productListener)
        else-> super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // PagingAdapter's bind runs for every holder before the checks below. Each cast relies on
        // getItemViewType having chosen the holder from the same item's class.
        super.onBindViewHolder(holder, position)
        if (holder is RetailProductViewHolder){
            holder.bind(getItem(position) as Product)
        }
        else if (holder is VoucherProductViewHolder){
            holder.bind(getItem(position) as Product)
        }
        else if (holder is DealItemViewHolder){
            holder.bind(getItem(position) as Deal)
        }
        else if (holder is SmallerDealItemViewHolder){
            holder.bind(getItem(position) as Deal)
        }
        else if (holder is NearbyDealItemViewHolder){
            holder.bind(getItem(position) as Deal)
        }
    }

    override fun getLoadingData(): RedemptionVmoreProduct {
        return loading
    }

    /**
     * Online is checked before nearby. A Deal with isOnline true and isNearby true gets 6, not 7.
     * A Product whose type matches neither the RETAIL nor the B4P_VOUCHER name falls back to the
     * base type.
     */
    override fun getItemViewType(position: Int): Int = when{
        getItem(position) is Product->when{
            (getItem(position) as? Product)?.type!=null && (getItem(position) as? Product)?.type == ProductType.RETAIL.typeName->3
            (getItem(position) as? Product)?.type!=null && (getItem(position) as? Product)?.type == ProductType.B4P_VOUCHER.typeName->4
            else-> super.getItemViewType(position)
        }
        getItem(position) is Deal->when{
            (getItem(position) as? Deal)?.isOnline == true->6
            (getItem(position) as? Deal)?.isNearby == true->7
            else-> super.getItemViewType(position)
        }
        else-> super.getItemViewType(position)
    }

    /**
     * Both callbacks have empty default bodies, so an implementer can override only the one it
     * needs.
     */
    interface ProductListener{
        fun onProductSelected(data: RedemptionVmoreProduct?){}
        fun onExternalDirect(data: RedemptionVmoreProduct?){}
    }

}
