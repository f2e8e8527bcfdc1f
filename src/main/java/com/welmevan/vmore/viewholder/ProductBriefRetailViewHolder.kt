/*
 * Extends the shared product-brief row with retail pricing. After the parent bind fills the common
 * fields, it picks two entries from the brief's price list and writes a struck-through retail
 * price, an estimated local price, the current price, a redemption limit and a remark. Panel
 * visibility follows the data, and the TW flavor check runs last, so it overrides the earlier
 * visibility choices.
 */
package com.welmevan.vmore.viewholder

import android.content.Context
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.LinearLayout

import com.binaryfork.spanny.Spanny
import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.ProductDetailAdapterListener
import com.welmevan.vmore.model.response.ProductDetailResponse
import com.welmevan.vmore.utils.FlavorManager
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.ProductManager
import com.welmevan.vmore.viewholder.holder.ProductBrief
import com.welmevan.vmore.widget.SFProDisplayRegularTextView

class ProductBriefRetailViewHolder(
    mContext: Context?,
    itemView: View,
    productDetailAdapterListener: ProductDetailAdapterListener?
) : ProductBriefViewHolder(mContext, itemView, productDetailAdapterListener) {

    override fun bind(productBrief: ProductBrief?) {
        super.bind(productBrief)
        // Takes the first Price entry whose code contains "RP". Entries of other types, or with a
        // null code, are skipped, and if nothing matches, the retail text is built from nulls.
        val retailPrice =
            productBrief?.priceList?.firstOrNull { it is ProductDetailResponse.Data.Price && it.productPriceCode?.contains("RP") == true } as? ProductDetailResponse.Data.Price
        // In the TW flavor this also matches "RP", so both values point to the same entry.
        // Otherwise the first price coded "VM" is used.
        val vmorePrice =
            productBrief?.priceList?.firstOrNull { it is ProductDetailResponse.Data.Price && it.productPriceCode?.contains(if (FlavorManager.isVMoreTW()) "RP" else "VM") == true } as? ProductDetailResponse.Data.Price

        // Every text and visibility update sits inside this block, so a null context leaves the
        // row as the parent bind set it.
        mContext?.apply {
            itemView.findViewById<SFProDisplayRegularTextView>(R.id.mRetailPriceTV).text = Spanny(
                ProductManager.getDisplayPrice(
                    retailPrice?.currencySymbol,
                    retailPrice?.unitPrice
                ).toString(), StrikethroughSpan()
            )
            // The estimate pairs the brief's local symbol with the converted unit price, not with
            // the price entry's own currency symbol.
            itemView.findViewById<SFProDisplayRegularTextView>(R.id.mEstPriceTV).text = "(${LabelManager.getLabel("est.")} ${
                ProductManager.getDisplayPrice(
                    productBrief?.localPriceSymbol,
                    vmorePrice?.convertedUnitPrice
                )
            })"
            itemView.findViewById<SFProDisplayRegularTextView>(R.id.mPriceTV).text =
                ProductManager.getDisplayPrice(vmorePrice?.currencySymbol, vmorePrice?.unitPrice)
                    .toString()
            itemView.findViewById<SFProDisplayRegularTextView>(R.id.mRedeemTV).text = LabelManager.getLabel("redeem_p") + ": ${
                ProductManager.getDisplayPrice(
                    vmorePrice?.currencySymbol,
                    productBrief?.product?.redemptionLimit
                )
            }"
            itemView.findViewById<SFProDisplayRegularTextView>(R.id.mRemarkTV).text = productBrief?.remark
            // The row is hidden only when the retail unit price is non-null and equals the vmore
            // unit price. For example, 100 and 100 hides it, while a missing retail price keeps it
            // visible.
            itemView.findViewById<SFProDisplayRegularTextView>(R.id.mRetailPriceTV).visibility =
                if (retailPrice?.unitPrice?.let { it == vmorePrice?.unitPrice } == true) View.GONE else View.VISIBLE
            if (productBrief?.remark.isNullOrEmpty()) itemView.findViewById<LinearLayout>(R.id.mBottomPanel).visibility = View.GONE
            else itemView.findViewById<LinearLayout>(R.id.mBottomPanel).visibility = View.VISIBLE
            itemView.findViewById<LinearLayout>(R.id.mVHitchPanel).visibility =
                if (productBrief?.product?.vHitch == 1) View.VISIBLE else View.GONE

            // This runs after the rules above, so in TW the retail price and the remark stay
            // hidden even when they differ or exist.
            if (FlavorManager.isVMoreTW()) {
                itemView.findViewById<SFProDisplayRegularTextView>(R.id.mRetailPriceTV).visibility = View.GONE
                itemView.findViewById<SFProDisplayRegularTextView>(R.id.mRemarkTV).visibility = View.GONE
            }
        }
    }
}
