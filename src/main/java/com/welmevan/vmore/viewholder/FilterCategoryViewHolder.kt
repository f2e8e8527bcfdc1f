/*
 * Binds one product-category row in a filter list, showing the category name and a checked or
 * unchecked icon taken from its isSelected flag. A tap passes the category to the adapter
 * listener.
 */
package com.welmevan.vmore.viewholder

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.FilterCategoryAdapter
import com.welmevan.vmore.model.response.ProductCategoryResponse
import com.welmevan.vmore.screen.landing.retail.FilterFragment
import com.welmevan.vmore.widget.SFProDisplayRegularTextView

class FilterCategoryViewHolder(itemView: View, val filterCategoryAdapterListener: FilterCategoryAdapter.FilterCategoryAdapterListener?) : RecyclerView.ViewHolder(itemView) {

    fun bind(productCategoryResponse: ProductCategoryResponse.Data?, filterFragment: FilterFragment?) {
        // A null category skips all updates. The row then keeps its previous title, icon and click
        // handler.
        productCategoryResponse?.let {
            itemView.findViewById<SFProDisplayRegularTextView>(R.id.mTitleTV).text = productCategoryResponse.name

            itemView.setOnClickListener {
                filterCategoryAdapterListener?.onItemClick(productCategoryResponse)
            }

            // The icon shows the category's current isSelected flag, so it only changes when the
            // row is bound again.
            itemView.findViewById<ImageView>(R.id.mCheckIV).setImageResource(if (productCategoryResponse.isSelected) R.mipmap.icon_checked else R.mipmap.icon_unchecked)
        }
    }

}
