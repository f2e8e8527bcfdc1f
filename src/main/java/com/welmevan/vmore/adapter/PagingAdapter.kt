/*
 * Base for lists loaded page by page. A subclass supplies a loading marker item, and addAll keeps
 * that marker as the last entry. Binding the last position calls pagingListener.onEndOfList to
 * request more. View type 0 is reserved for the marker and creates a LoadingViewHolder; subclasses
 * claim other types and call super for the rest.
 */
package com.welmevan.vmore.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.viewholder.LoadingViewHolder

abstract class PagingAdapter<T : Any>(
    mContext: Context?,
    var pagingListener: PagingListener?
) :
    BaseAdapter<T>(mContext) {

    interface PagingListener {
        fun onEndOfList()
    }

    var firstItemViewHolder: RecyclerView.ViewHolder? = null

    /**
     * Should return the same object every time, because the marker is found by hash code and
     * removed by value.
     */
    abstract fun getLoadingData(): T

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            0 ->
                LoadingViewHolder(
                    mContext, LayoutInflater.from(mContext)
                        .inflate(R.layout.viewholder_loading, parent, false)
                )
            else ->
                super.onCreateViewHolder(parent, viewType)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LoadingViewHolder) {
            holder.bind(R.color.colorYellow)
        }

        // After addAll the last position is the marker, so scrolling it into view asks for the
        // next page. Rebinding that position fires the callback again.
        if (isLastItem(position)) pagingListener?.onEndOfList()
    }

    override fun getItemViewType(position: Int): Int {
        // Any item whose hash code equals the marker's is treated as the loading row.
        return if (getItem(position)?.hashCode() == getLoadingData()?.hashCode()) 0 else super.getItemViewType(
            position
        )
    }

    /**
     * Removing before and adding after keeps one marker at the end across pages; for example, [a,
     * b, L] plus [c] becomes [a, b, c, L].
     */
    override fun addAll(items: List<T>?) {
        remove(getLoadingData())
        super.addAll(items)
        add(getLoadingData())
    }

    /**
     * Once the marker is gone the last position holds a data item, and binding it still calls
     * onEndOfList.
     */
    fun dismissLoading() {
        remove(getLoadingData())
    }
}
