/*
 * Shows a product's full HTML description in a WebView inside a list row, loading it with loadData
 * as text/html in UTF-8.
 */
package com.welmevan.vmore.viewholder

import android.view.View
import android.webkit.WebView

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.viewholder.holder.ProductDescription

class ProductDescriptionViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    fun bind(productDescription: ProductDescription?) {
        productDescription?.let {
            it.productDesc?.let { productDesc ->
                itemView.findViewById<WebView>(R.id.mWV).settings.javaScriptEnabled = true
                // JavaScript is already enabled here; when fullDesc is null nothing is loaded, so
                // the WebView keeps its earlier content.
                productDesc.fullDesc?.let {
                    itemView.findViewById<WebView>(R.id.mWV)
                        .loadData(
                            it,
                            "text/html",
                            "UTF-8"
                        )
                }
            }
        }
    }
}
