/*
 * Shows a paged list of promo codes on top of PagingAdapter, which handles the paging and its own
 * rows. getItemViewType returns 1 for PromoCodeItem entries and leaves every other entry to the
 * base class. onCreateViewHolder and onBindViewHolder follow the same split: for id 1 they build a
 * PromoCodeItemViewHolder and bind it with the item cast to a ListItem response, and they pass any
 * other id or holder on to the base class.
 */
package com.welmevan.vmore.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.enum_.PromoCodeStatusType
import com.welmevan.vmore.model.response.PromoCodeListResponse
import com.welmevan.vmore.viewholder.PromoCodeItemViewHolder
import com.welmevan.vmore.viewholder.holder.PromoCodeHolder
import com.welmevan.vmore.viewholder.holder.PromoCodeItem
import com.welmevan.vmore.viewholder.holder.PromoCodeLoading

/**
 * type is handed unchanged to every promo code item holder the adapter creates.
 */
class PromoCodeListAdapter(mContext: Context?,
                           pagingListener: PagingAdapter.PagingListener?,
                           val type: PromoCodeStatusType?): PagingAdapter<PromoCodeHolder>(mContext, pagingListener) {

    /**
     * Each adapter makes one placeholder, and getLoadingData returns this same instance on every
     * call.
     */
    private val loading = PromoCodeLoading()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            1 -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.viewholder_promo_code_item, parent, false)
                PromoCodeItemViewHolder(mContext, view, type)
            }
            else ->{
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is PromoCodeItemViewHolder -> {
                holder.bind(getItem(position) as PromoCodeListResponse.Data.ListItem?)
            }
            else -> {
                super.onBindViewHolder(holder, position)
            }
        }
    }

    /**
     * Only PromoCodeItem entries get id 1, which is the only id handled directly by
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)) {
            is PromoCodeItem -> 1
            else -> super.getItemViewType(position)
        }
    }

    override fun getLoadingData(): PromoCodeHolder {
        return loading
    }
}
