/*
 * Holder for an empty home row; its bind sets nothing on the view.
 */
package com.welmevan.vmore.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HomeEmptyViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    fun bind() {}

}
