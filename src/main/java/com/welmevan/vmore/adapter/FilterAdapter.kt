/*
 * Shows categories in a list whose selection lives in selectedItem. Setting it stores the value,
 * reports it together with this adapter's type to the optional listener, and redraws every row.
 * Each holder gets the adapter itself and the selectedBackground value read when the holder is
 * created. A later change to selectedBackground reaches only holders created after it.
 */
package com.welmevan.vmore.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.model.response.CategoryResponse
import com.welmevan.vmore.viewholder.CategoryItemViewHolder

class FilterAdapter(
    var filterAdapterListener: FilterAdapterListener?,
    mContext: Context?,
    var type: Type
) : BaseAdapter<CategoryResponse.Data.Category>(mContext) {

    var selectedBackground: Int = 0

    /**
     * Every position uses the same holder class, and viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CategoryItemViewHolder(
            mContext,
            this,
            LayoutInflater.from(mContext).inflate(R.layout.viewholder_category_item, parent, false),
            selectedBackground
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CategoryItemViewHolder).bind(getItem(position))
    }

    /**
     * The setter reports every assignment, including null or a repeat of the current value, and it
     * calls the listener before notifyDataSetChanged.
     */
    var selectedItem: CategoryResponse.Data.Category? = null
        set(value) {
            field = value
            filterAdapterListener?.onItemSelected(value, type)
            notifyDataSetChanged()
        }
    // Java-style forms its callers use; @JvmName keeps them apart from the property accessors
    @JvmName("setSelectedBackgroundCall") fun setSelectedBackground(value: Int) { selectedBackground = value }
    @JvmName("setSelectedItemCall") fun setSelectedItem(value: CategoryResponse.Data.Category?) { selectedItem = value }

    interface FilterAdapterListener {
        fun onItemSelected(category: CategoryResponse.Data.Category?, type: Type)
    }

    /**
     * The type comes back in every selection callback, so one listener can tell which filter list
     * changed.
     */
    enum class Type {
        MAIN, CATEGORY, SORT, WALLET
    }
}
