/*
 * Shows notifications in a paged list. NotificationData items get view type 1 and a holder that
 * carries itemListener. Anything else, including the NotifyLoading marker, falls back to
 * PagingAdapter, whose binding also triggers the end-of-list callback. getLoadingData returns
 * whatever loading holds at call time.
 */
package com.welmevan.vmore.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.model.response.NotificationListResponse
import com.welmevan.vmore.viewholder.NotificationItemViewHolder
import com.welmevan.vmore.viewholder.holder.NotifyHolder
import com.welmevan.vmore.viewholder.holder.NotifyLoading

class NotifyAdapter(
    mContext: Context,
    var itemListener: NotificationItemViewHolder.ItemListener?,
    pagingListener: PagingAdapter.PagingListener?
) :
    PagingAdapter<NotifyHolder>(mContext, pagingListener) {

    /**
     * The same instance has to be returned on each call, since PagingAdapter finds the loading row
     * by matching this object's hash code.
     */
    var loading = NotifyLoading()

    override fun getLoadingData(): NotifyHolder {
        return loading
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> NotificationItemViewHolder(
                LayoutInflater.from(mContext)
                    .inflate(R.layout.viewholder_notification_item, parent, false),
                itemListener
            )
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Unlike MyReferralsAdapter, super runs first here, so onEndOfList fires before the last
        // item is bound.
        super.onBindViewHolder(holder, position)
        // Only positions typed 1, whose items are NotificationData, produce a
        // NotificationItemViewHolder.
        when (holder) {
            is NotificationItemViewHolder -> holder.bind(
                getItem(position) as NotificationListResponse.Data.NotificationData
            )
        }
    }

    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is NotificationListResponse.Data.NotificationData -> 1
            else -> super.getItemViewType(position)
        }
}
