/*
 * Binds a search section header: the title view gets the section's title, and a null section sets
 * the text to null, which a TextView shows as empty.
 */
package com.welmevan.vmore.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.viewholder.holder.SearchSection
import com.welmevan.vmore.widget.SFProDisplayRegularTextView

class SearchSectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

  fun bind(searchSection: SearchSection?) {
    itemView.findViewById<SFProDisplayRegularTextView>(R.id.mTitleTV).text = searchSection?.title
  }
}
