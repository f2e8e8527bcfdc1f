/*
 * Shows a section title in a selection list. The header's title goes straight into mSectionTV, and
 * a null header leaves the text null.
 */
package com.welmevan.vmore.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.viewholder.holder.SelectionHeader
import com.welmevan.vmore.widget.SFProDisplayRegularTextView

class SelectionHeaderViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    fun bind(selectionHeader: SelectionHeader?) {
        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mSectionTV).text = selectionHeader?.title
    }
}
