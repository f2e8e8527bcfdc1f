/*
 * Shows purchase history in a paged list whose paging behaviour comes from PagingAdapter.
 * getItemViewType sends PurchaseHistoryResponse.Data.List entries to type 1 and defers every other
 * item to the base class. onCreateViewHolder and onBindViewHolder follow the same split. The
 * completed flag is read on each bind, so a change reaches only rows bound afterwards.
 */
package com.welmevan.vmore.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.model.response.PurchaseHistoryResponse
import com.welmevan.vmore.viewholder.HistoryItemViewHolder
import com.welmevan.vmore.viewholder.holder.HistoryHolder
import com.welmevan.vmore.viewholder.holder.HistoryItemLoading
import com.welmevan.vmore.widget.PurchaseHistoryItem

class HistoryItemAdapter(
    mContext: Context?,
    pagingListener: PagingAdapter.PagingListener?,
    var completed: Boolean?,
    val purchaseHistoryItemInterface: PurchaseHistoryItem.PurchaseHistoryItemInterface?
) : PagingAdapter<HistoryHolder>(mContext, pagingListener) {

    /**
     * One HistoryItemLoading is created per adapter, and getLoadingData returns this same object
     * on every call.
     */
    val loading = HistoryItemLoading()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ITEM -> {
                HistoryItemViewHolder(
                    mContext,
                    LayoutInflater.from(mContext)
                        .inflate(R.layout.viewholder_history_item, parent, false),
                    purchaseHistoryItemInterface
                )
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * The cast in the item branch holds only because getItemViewType gives type 1 to Data.List
     * entries alone.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HistoryItemViewHolder ->
                holder.bind(getItem(position) as PurchaseHistoryResponse.Data.List, completed)
            else -> super.onBindViewHolder(holder, position)
        }
    }

    /**
     * Any item that is not a Data.List keeps the base class's type, so its holder is created and
     * bound by PagingAdapter.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is PurchaseHistoryResponse.Data.List -> TYPE_ITEM
            else -> super.getItemViewType(position)
        }
    }

    /**
     * This hook lets the base class obtain the loading entry as a HistoryHolder.
     */
    override fun getLoadingData(): HistoryHolder {
        return loading
    }

    companion object {
        /**
         * This value must differ from the view types PagingAdapter uses for its own rows.
         */
        private const val TYPE_ITEM = 1
    }
}
