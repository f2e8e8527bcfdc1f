/*
 * Lists product categories with one holder class. Each holder gets the optional click listener
 * when it is created, and the item and the optional FilterFragment each time it is bound.
 */
package com.welmevan.vmore.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.model.response.ProductCategoryResponse
import com.welmevan.vmore.screen.landing.retail.FilterFragment
import com.welmevan.vmore.viewholder.FilterCategoryViewHolder

class FilterCategoryAdapter(
    mContext: Context?,
    val filterCategoryAdapterListener: FilterCategoryAdapterListener?,
    val filterFragment: FilterFragment?
) : BaseAdapter<ProductCategoryResponse.Data>(mContext) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FilterCategoryViewHolder(
            LayoutInflater.from(mContext)
                .inflate(R.layout.viewholder_filter_category, parent, false),
            filterCategoryAdapterListener
        )
    }

    /**
     * The as? cast means a holder of any other class is skipped without an exception.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? FilterCategoryViewHolder)?.bind(getItem(position), filterFragment)
    }

    /**
     * The parameter is nullable, so implementations must handle a null item.
     */
    interface FilterCategoryAdapterListener {
        fun onItemClick(item: ProductCategoryResponse.Data?)
    }
}
