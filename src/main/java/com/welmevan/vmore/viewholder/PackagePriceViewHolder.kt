/*
 * Shows one product's price as a selectable chip in a list row and reports taps to the adapter's
 * listener. The adapter decides which row is selected and passes that flag to bind, which sets the
 * chip's background and text colour from it.
 */
package com.welmevan.vmore.viewholder

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.PackagePriceAdapter
import com.welmevan.vmore.model.response.ProductListingResponse
import com.welmevan.vmore.utils.ProductManager
import com.welmevan.vmore.widget.SFProDisplayRegularTextView

class PackagePriceViewHolder(
    val context: Context?,
    itemView: View,
    val packagePriceAdapterListener: PackagePriceAdapter.PackagePriceAdapterListener?
) : RecyclerView.ViewHolder(itemView) {

    fun bind(product: ProductListingResponse.Data.Product?, isSelected: Boolean) {
        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mTitleTV).text = ProductManager.getDisplayPrice(product?.currencySymbol, product?.unitPrice).toString()
        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mTitleTV).setBackgroundResource(if (isSelected) R.drawable.background_rect_solid_yellow_radius_6 else R.drawable.background_rect_solid_price_unselect_radius_6)
        context?.apply {
            // The text colour is set only when a context exists; with a null context a recycled
            // row keeps the colour from its previous bind.
            itemView.findViewById<SFProDisplayRegularTextView>(R.id.mTitleTV).setTextColor(resources.getColor(if (isSelected) R.color.colorWhiteText else R.color.colorBlackText))
        }

        // The click reports the product captured at this bind, so each rebind replaces the product
        // that is sent.
        itemView.setOnClickListener {
            packagePriceAdapterListener?.onSelectProduct(product)
        }
    }
}
