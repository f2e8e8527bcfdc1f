/*
 * Shows a list of headers and selectable items. Assigning selectedItem runs updateSelectionStatus,
 * which sets itemSelected on each SelectionItem in the list by comparing it with the new value. It
 * then reports the choice to selectionListener and redraws the whole list. Item holders receive a
 * reference to this adapter.
 */
package com.welmevan.vmore.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.viewholder.SelectionHeaderViewHolder
import com.welmevan.vmore.viewholder.SelectionItemViewHolder
import com.welmevan.vmore.viewholder.holder.SelectionHeader
import com.welmevan.vmore.viewholder.holder.SelectionHolder
import com.welmevan.vmore.viewholder.holder.SelectionItem

class SelectionAdapter(mContext: Context): BaseAdapter<SelectionHolder>(mContext) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when(viewType){
        1-> SelectionHeaderViewHolder(LayoutInflater.from(mContext).inflate(R.layout.viewholder_selection_header, parent, false))
        // Any other view type gets an empty placeholder view, which onBindViewHolder leaves
        // untouched.
        2-> SelectionItemViewHolder(this, LayoutInflater.from(mContext).inflate(R.layout.viewholder_selection_item, parent, false))
        else-> super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SelectionHeaderViewHolder)
            holder.bind(getItem(position) as SelectionHeader)
        else if (holder is SelectionItemViewHolder)
            holder.bind(getItem(position) as SelectionItem)
    }

    /**
     * Assigning null leaves every itemSelected flag as it was and skips the listener, but the list
     * is still refreshed.
     */
    var selectedItem: SelectionItem? = null
    set(value) {
        field = value
        updateSelectionStatus()
    }


    interface SelectionListener{
        fun onItemSelected(item: SelectionItem)
    }

    /**
     * Called only when selectedItem is set to a non-null SelectionItem, after the flags have been
     * updated.
     */
    var selectionListener: SelectionListener? = null

    // Marks only the selected entry as selected and notifies the listener
    private fun updateSelectionStatus(){
        if (selectedItem is SelectionItem) {
            list.forEach{
                if (it is SelectionItem){
                    // Selection is decided by equality with selectedItem, so the flag is
                    // recomputed for every item, clearing the previous choice.
                    it.itemSelected = selectedItem == it
                }
            }
            selectionListener?.onItemSelected(selectedItem as SelectionItem)
        }
        // Runs even when selectedItem is null, so all rows are rebound after any assignment.
        notifyDataSetChanged()
    }

    /**
     * These codes match the ones onCreateViewHolder handles: 1 for headers and 2 for items.
     */
    override fun getItemViewType(position: Int): Int =
        when(getItem(position)){
            is SelectionHeader->1
            is SelectionItem->2
            else-> super.getItemViewType(position)
        }
}
