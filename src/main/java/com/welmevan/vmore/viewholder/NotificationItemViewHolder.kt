/*
 * Shows one notification's creation date and message, and forwards a tap on the row, together with
 * its item, to the ItemListener supplied by the owner.
 */
package com.welmevan.vmore.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welmevan.vmore.R
import com.welmevan.vmore.model.response.NotificationListResponse
import com.welmevan.vmore.widget.SFProDisplayRegularTextView

class NotificationItemViewHolder(itemView: View, var itemListener: ItemListener?) :
    RecyclerView.ViewHolder(itemView) {
    fun bind(notificationItem: NotificationListResponse.Data.NotificationData?) {
        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mDateTV).text = notificationItem?.createdDate.toString()
        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mMessageTV).text = notificationItem?.msg

        // Each bind replaces the listener, so a recycled row reports the item it now shows; a null
        // item is passed through as null.
        itemView.setOnClickListener {
            itemListener?.onItemClick(notificationItem)
        }
    }

    interface ItemListener {
        fun onItemClick(notificationItem: NotificationListResponse.Data.NotificationData?)
    }
}
