/*
 * Lists products as price options and marks the one equal to selectedProduct. The listener is
 * passed into each holder. The adapter never changes selectedProduct itself, so whoever sets it
 * must also get rows rebound for the mark to move.
 */
package com.welmevan.vmore.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.model.response.ProductListingResponse
import com.welmevan.vmore.viewholder.PackagePriceViewHolder

class PackagePriceAdapter(
    mContext: Context?,
    val packagePriceAdapterListener: PackagePriceAdapterListener?
) : BaseAdapter<ProductListingResponse.Data.Product>(mContext) {

    interface PackagePriceAdapterListener {
        fun onSelectProduct(product: ProductListingResponse.Data.Product?)
    }

    /**
     * Null means no product is marked. It is compared with ==, so matching follows the Product
     * type's equals.
     */
    var selectedProduct: ProductListingResponse.Data.Product? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return PackagePriceViewHolder(
            mContext,
            LayoutInflater.from(mContext)
                .inflate(R.layout.viewholder_package_price, parent, false),
            packagePriceAdapterListener
        )
    }

    /**
     * The second argument is true only when the row's item equals selectedProduct, read at the
     * moment of binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? PackagePriceViewHolder)?.bind(
            getItem(position),
            getItem(position) == selectedProduct
        )
    }

}
