/*
 * Binds one voucher product into a recycled list row. It loads the image, sets the name, builds a
 * local price line and a bracketed estimated global price line, fills the review count and star
 * rating, hides the message and status views, and sends row taps to the product listener. Views
 * are looked up by id on every bind. All view writes sit inside a null check, so a null product
 * leaves the row's earlier contents in place but still replaces the click listener.
 */
package com.welmevan.vmore.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.RedemptionVmoreProductAdapter
import com.welmevan.vmore.model.response.ProductListingResponse
import com.welmevan.vmore.utils.ImageManager
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.ProductManager
import com.welmevan.vmore.viewholder.holder.RedemptionVmoreProduct
import com.welmevan.vmore.widget.RateBox
import com.welmevan.vmore.widget.SFProDisplayRegularTextView

class VoucherProductViewHolder(val context: Context?, itemView: View,
                               val productListener: RedemptionVmoreProductAdapter.ProductListener?) : RecyclerView.ViewHolder(itemView) {

    fun bind(product: ProductListingResponse.Data.Product?) {
        product?.let {
            ImageManager.loadImageWithUrl(context, it.imgPath, itemView.findViewById<ImageView>(R.id.mVoucherIV), true)
            itemView.findViewById<SFProDisplayRegularTextView>(R.id.mTitleTV).text = it.name
            // The price format depends on the min and max prices. With both null, the single unit
            // price is shown, and the global line reads "(est. <global unit price>)", where the
            // est. text comes from LabelManager.
            if (it.minUnitPrice == null && it.maxUnitPrice == null) {
                itemView.findViewById<SFProDisplayRegularTextView>(R.id.mPriceTV).text = ProductManager.getDisplayPrice(it.currencySymbol, it.unitPrice)
                itemView.findViewById<SFProDisplayRegularTextView>(R.id.mGlobalPriceTV).text = "(" +
                        LabelManager.getLabel("est.") + " " +
                        ProductManager.getDisplayPrice(it.globalCurrencySymbol, it.globalUnitPrice) + ")"
            } else if (it.minUnitPrice != null && it.minUnitPrice.equals(it.maxUnitPrice)) {
                // Equal min and max, for example both 15, show one price instead of "15 - 15", and
                // the global line uses only the global minimum.
                itemView.findViewById<SFProDisplayRegularTextView>(R.id.mPriceTV).text = ProductManager.getDisplayPrice(it.currencySymbol, it.minUnitPrice)
                itemView.findViewById<SFProDisplayRegularTextView>(R.id.mGlobalPriceTV).text = "(" +
                        LabelManager.getLabel("est.") + " " +
                        ProductManager.getDisplayPrice(it.globalCurrencySymbol, it.globalMinUnitPrice) + ")"

            } else {
                // Every other pairing shows a range, including the case where only one bound is
                // set. Each global bound gets its own est. label.
                itemView.findViewById<SFProDisplayRegularTextView>(R.id.mPriceTV).text = ProductManager.getDisplayPrice(it.currencySymbol, it.minUnitPrice) + " - " +
                        ProductManager.getDisplayPrice(it.currencySymbol, it.maxUnitPrice)
                itemView.findViewById<SFProDisplayRegularTextView>(R.id.mGlobalPriceTV).text = "(" +
                        LabelManager.getLabel("est.") + " " +
                        ProductManager.getDisplayPrice(it.globalCurrencySymbol, it.globalMinUnitPrice) + " - " + LabelManager.getLabel("est.") + " " +
                        ProductManager.getDisplayPrice(it.globalCurrencySymbol, it.globalMaxUnitPrice) + ")"
            }
            // A non-empty bundle list replaces the product's own review and rating with those of
            // its first bundle.
            if ((it.bundlePrice?.size ?: 0) > 0) {
                itemView.findViewById<SFProDisplayRegularTextView>(R.id.mRateTV).text = "(" + it.bundlePrice?.get(0)?.review + ")"
                itemView.findViewById<RateBox>(R.id.mRB).setRate(it.bundlePrice?.get(0)?.rating)
            } else {
                itemView.findViewById<SFProDisplayRegularTextView>(R.id.mRateTV).text = "(" + it.review + ")"
                itemView.findViewById<RateBox>(R.id.mRB).setRate(it.rating)
            }

            // Both views are hidden on every bind, so a recycled row never keeps them visible
            // here.
            itemView.findViewById<SFProDisplayRegularTextView>(R.id.mMessageTV).visibility = View.GONE
            itemView.findViewById<SFProDisplayRegularTextView>(R.id.mStatusTV).visibility = View.GONE
        }

        // This is set outside the null check, so a tap on a row bound with null still calls the
        // listener, passing null.
        itemView.setOnClickListener {
            productListener?.onProductSelected(product as RedemptionVmoreProduct?)
        }
    }
}
