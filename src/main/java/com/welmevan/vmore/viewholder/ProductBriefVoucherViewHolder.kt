/*
 * Binds the price area of product rows in a product detail list, for plain products and for
 * vouchers. The constructor uses hasBundle to decide whether the quantity panel or the status text
 * is shown, and that choice lasts for the holder's life. Both bind methods call the superclass
 * bind first. They then overwrite price text on the row views, looking each view up by id on every
 * call. The voucher bind picks two price entries by code and shows one struck through. It then
 * chooses a fallback, single or range price layout from minPrice and maxPrice.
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
import com.welmevan.vmore.viewholder.holder.ProductVoucherBrief
import com.welmevan.vmore.widget.SFProDisplayRegularTextView

class ProductBriefVoucherViewHolder(
    mContext: Context?,
    itemView: View,
    val hasBundle: Boolean,
    productDetailAdapterListener: ProductDetailAdapterListener?,
) : ProductBriefViewHolder(mContext, itemView, productDetailAdapterListener) {

    /**
     * Exactly one of these two views is visible: hasBundle true hides the quantity panel and shows
     * the status text, false does the reverse.
     */
    init {
        itemView.findViewById<LinearLayout>(R.id.mQuantityPanel).visibility =
            if (hasBundle) {
                View.GONE
            } else {
                View.VISIBLE
            }
        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mStatusTV).visibility =
            if (hasBundle) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * After the superclass fills its fields, this shows the current unit price of the first price
     * entry in mPriceTV; nothing is set when mContext is null.
     */
    override fun bind(productBrief: ProductBrief?) {
        super.bind(productBrief)

        val product = productBrief?.product
        // A null or empty price list leaves price null.
        val price = productBrief?.priceList?.firstOrNull()
        mContext?.let { context ->
            Spanny(
                ProductManager.getDisplayPrice(
                    price?.currencyCode,
                    price?.normalUnitPrice
                ), StrikethroughSpan()
            )

            // currentUnitPrice is shown here, not normalUnitPrice; with no price entry both
            // arguments passed to getDisplayPrice are null.
            itemView.findViewById<SFProDisplayRegularTextView>(R.id.mPriceTV).text =
                "${
                    ProductManager.getDisplayPrice(
                        price?.currencyCode,
                        price?.currentUnitPrice,
                    )
                }"
        }
    }

    fun bind(productBrief: ProductVoucherBrief?) {
        super.bind(productBrief)

        // The first entry whose code contains RP becomes the struck-through retail price; entries
        // of another type or with a null code are skipped, and no match leaves rpPrice null.
        val rpPrice =
            productBrief?.priceList?.firstOrNull {
                it is ProductDetailResponse.Data.Price && it.productPriceCode?.contains(
                    "RP"
                ) == true
            } as? ProductDetailResponse.Data.Price
        // The code for the shown price depends on the build flavor: STR when isVMoreTW is true, VM
        // otherwise; matching is by substring, so any code containing it counts.
        val priceCode = if(FlavorManager.isVMoreTW()) "STR" else "VM"
        val vmPrice =
            productBrief?.priceList?.firstOrNull {
                it is ProductDetailResponse.Data.Price && it.productPriceCode?.contains(
                    priceCode
                ) == true
            } as? ProductDetailResponse.Data.Price
        mContext?.let { context ->
            itemView.findViewById<SFProDisplayRegularTextView>(R.id.mRemarkTV).text =
                productBrief?.remark

            itemView.findViewById<SFProDisplayRegularTextView>(R.id.mRetailPriceTV).text =
                Spanny(
                    "${
                        ProductManager.getDisplayPrice(
                            rpPrice?.currencySymbol,
                            rpPrice?.unitPrice,
                        )
                    }", StrikethroughSpan()
                )

            // The retail price is hidden only when both unit prices exist and are equal, e.g. 100
            // and 100; if either entry is missing the comparison is not true and it stays visible.
            itemView.findViewById<SFProDisplayRegularTextView>(R.id.mRetailPriceTV).visibility =
                if (rpPrice?.unitPrice?.equals(vmPrice?.unitPrice) == true) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            // Uses isNullOrEmpty, so a remark made only of spaces still shows the bottom panel.
            if (productBrief?.remark.isNullOrEmpty()) {
                itemView.findViewById<LinearLayout>(R.id.mBottomPanel).visibility = View.GONE
            } else {
                itemView.findViewById<LinearLayout>(R.id.mBottomPanel).visibility = View.VISIBLE
            }

            // If either bound is null or blank, the row shows unitPrice and both estimate views
            // show globalUnitPrice.
            if (productBrief?.minPrice.isNullOrBlank() || productBrief?.maxPrice.isNullOrBlank()) {
                itemView.findViewById<SFProDisplayRegularTextView>(R.id.mPriceTV).text =
                    ProductManager.getDisplayPrice(
                        vmPrice?.currencySymbol,
                        productBrief?.unitPrice,
                    )
                itemView.findViewById<SFProDisplayRegularTextView>(R.id.mEstPriceTV).text =
                    "(${LabelManager.getLabel("est.")} ${
                        ProductManager.getDisplayPrice(
                            vmPrice?.globalCurrencySymbol,
                            productBrief?.globalUnitPrice
                        )
                    })"
                itemView.findViewById<SFProDisplayRegularTextView>(R.id.mAltEstPriceTV).text =
                    "(${LabelManager.getLabel("est.")} ${
                        ProductManager.getDisplayPrice(
                            vmPrice?.globalCurrencySymbol,
                            productBrief?.globalUnitPrice
                        )
                    })"
            } else {
                // Equal bounds, e.g. 50 and 50, collapse to one price, and the estimate uses
                // globalMinPrice alone.
                if (productBrief?.minPrice == productBrief?.maxPrice) {
                    itemView.findViewById<SFProDisplayRegularTextView>(R.id.mPriceTV).text =
                        "${
                            ProductManager.getDisplayPrice(
                                vmPrice?.currencySymbol,
                                productBrief?.minPrice,
                            )
                        }"
                    itemView.findViewById<SFProDisplayRegularTextView>(R.id.mEstPriceTV).text =
                        "(${LabelManager.getLabel("est.")} ${
                            ProductManager.getDisplayPrice(
                                vmPrice?.globalCurrencySymbol,
                                productBrief?.globalMinPrice
                            )
                        })"
                    itemView.findViewById<SFProDisplayRegularTextView>(R.id.mAltEstPriceTV).text =
                        "(${LabelManager.getLabel("est.")} ${
                            ProductManager.getDisplayPrice(
                                vmPrice?.globalCurrencySymbol,
                                productBrief?.globalMinPrice
                            )
                        })"
                } else {
                    // Different bounds, e.g. 10 and 20, give the formatted 10, a dash, then the
                    // formatted 20, both with the same symbol.
                    itemView.findViewById<SFProDisplayRegularTextView>(R.id.mPriceTV).text =
                        "${
                            ProductManager.getDisplayPrice(
                                vmPrice?.currencySymbol,
                                productBrief?.minPrice,
                            )
                        } - ${
                            ProductManager.getDisplayPrice(
                                vmPrice?.currencySymbol,
                                productBrief?.maxPrice
                            )
                        }"
                    // Each end of the estimate range carries its own est. label, giving the form
                    // (est. A - est. B).
                    itemView.findViewById<SFProDisplayRegularTextView>(R.id.mEstPriceTV).text =
                        "(${LabelManager.getLabel("est.")} ${
                            ProductManager.getDisplayPrice(
                                vmPrice?.globalCurrencySymbol,
                                productBrief?.globalMinPrice
                            )
                        } - ${LabelManager.getLabel("est.")} ${
                            ProductManager.getDisplayPrice(
                                vmPrice?.globalCurrencySymbol,
                                productBrief?.globalMaxPrice
                            )
                        })"
                    itemView.findViewById<SFProDisplayRegularTextView>(R.id.mAltEstPriceTV).text =
                        "(${LabelManager.getLabel("est.")} ${
                            ProductManager.getDisplayPrice(
                                vmPrice?.globalCurrencySymbol,
                                productBrief?.globalMinPrice
                            )
                        } - ${LabelManager.getLabel("est.")} ${
                            ProductManager.getDisplayPrice(
                                vmPrice?.globalCurrencySymbol,
                                productBrief?.globalMaxPrice
                            )
                        })"
                    // Only this range branch shows mAltEstPriceTV, hides mEstPriceTV, sets the
                    // title to groupName and hides the code; the other branches leave these views
                    // as they were.
                    itemView.findViewById<SFProDisplayRegularTextView>(R.id.mAltEstPriceTV).visibility =
                        View.VISIBLE
                    itemView.findViewById<SFProDisplayRegularTextView>(R.id.mEstPriceTV).visibility =
                        View.GONE
                    mTitleTV?.text = productBrief?.groupName
                    mCodeTV?.visibility = View.GONE
                }
            }
        }
    }
}
