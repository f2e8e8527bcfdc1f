/*
 * Generic RecyclerView adapter base that keeps its items in a mutable list and reports a full
 * data-set change after each mutation. Subclasses supply their own holders and binding, while view
 * types they don't recognise get an empty placeholder row.
 */
package com.welmevan.vmore.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter<T>(
    var mContext: Context?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Can be replaced from outside only through setList.
     */
    var list: MutableList<T> = mutableListOf()
        private set
    /**
     * Unknown view types get an empty placeholder row, which the subclasses' onBindViewHolder
     * leaves untouched.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(View(parent.context)) {}

    override fun getItemCount(): Int {
        return list.size
    }

    open fun add(item: T) {
        list.add(item)
        notifyDataSetChanged()
    }

    /**
     * A null argument adds nothing but still triggers a full refresh.
     */
    open fun addAll(items: List<T>?) {
        items?.let {
            this.list.addAll(items)
        }
        notifyDataSetChanged()
    }

    open fun remove(item: T) {
        // Only the first element equal to item is removed; if none matches, the list is unchanged.
        list.remove(item)
        notifyDataSetChanged()
    }

    open fun clear() {
        list.clear()
        notifyDataSetChanged()
    }

    open fun getItem(position: Int): T = list[position]

    // A null list is ignored and leaves the current items in place
    open fun setList(list: List<T>?) {
        list?.let {
            // The given list is kept as is, not copied, so the caller and the adapter share the
            // same list.
            this.list = it as MutableList<T>
            notifyDataSetChanged()
        }
    }

    /**
     * indexOf gives -1 rather than null when the item is absent.
     */
    open fun getPositionByItem(item: T?): Int? = list.indexOf(item)

    /**
     * With an empty list, size - 1 is -1, so no valid position counts as last.
     */
    open fun isLastItem(position: Int): Boolean = position == list.size - 1
    open fun isFirstItem(position: Int): Boolean = position == 0
}
