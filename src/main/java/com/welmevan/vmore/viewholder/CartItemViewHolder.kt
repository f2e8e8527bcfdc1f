/*
 * Holds a cart item row whose bind sets no data.
 */
package com.welmevan.vmore.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CartItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind() {}
}
