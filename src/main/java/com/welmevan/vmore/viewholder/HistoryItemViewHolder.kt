/*
 * Shows one order in the purchase history list. The constructor sets the two fixed labels once.
 * bind fills in the merchant, date and total, then rebuilds the product list, adding one
 * PurchaseHistoryItem per product. Each product view gets the shared interface and the order's
 * address, and tapping the details label opens the invoice in PDFViewerActivity.
 */
package com.welmevan.vmore.viewholder

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.welmevan.vmore.R
import com.welmevan.vmore.model.response.PurchaseHistoryResponse
import com.welmevan.vmore.screen.PDFViewerActivity
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.widget.PurchaseHistoryItem
import com.welmevan.vmore.widget.SFProDisplayBoldTextView
import com.welmevan.vmore.widget.SFProDisplayMediumTextView
import com.welmevan.vmore.widget.SFProDisplayRegularTextView

class HistoryItemViewHolder(var mContext: Context?, itemView: View, val purchaseHistoryItemInterface: PurchaseHistoryItem.PurchaseHistoryItemInterface?) : RecyclerView.ViewHolder(itemView) {

    init {
        itemView.findViewById<SFProDisplayMediumTextView>(R.id.mDetails).text = LabelManager.getLabel("details")
        itemView.findViewById<SFProDisplayMediumTextView>(R.id.mTotalPaymentTV).text = LabelManager.getLabel("total_payment") + ": "
    }

    fun bind(item: PurchaseHistoryResponse.Data.List?, completed: Boolean?) {
        // Clearing first matters because holders are reused: without it, products from the
        // previously bound order would stay in the list. If item is null, the list stays empty but
        // the texts and the click listener keep their old values.
        itemView.findViewById<LinearLayout>(R.id.mItemLL).removeAllViews()

        if (item != null) {
            itemView.findViewById<SFProDisplayMediumTextView>(R.id.mMerchantName).text = item.merchant
            itemView.findViewById<SFProDisplayRegularTextView>(R.id.mDateTV).text = item.docDate
            // The currency code comes from the first product only, and a missing total shows as
            // 0.0. For example, "USD" with a null total gives "USD 0.0", and an empty product list
            // puts "null" in place of the code.
            itemView.findViewById<SFProDisplayBoldTextView>(R.id.mTotalPriceTV).text = "${item.productList?.firstOrNull()?.currencyCode} ${item.totalAmount ?: 0.0}"

            item.productList?.forEach {
                val productItem = PurchaseHistoryItem(mContext)

                productItem.setup(it, completed)
                productItem.productHistoryItemInterface = purchaseHistoryItemInterface
                productItem.pickupAddress = item.address
                itemView.findViewById<LinearLayout>(R.id.mItemLL).addView(productItem)
            }

            itemView.findViewById<SFProDisplayMediumTextView>(R.id.mDetails).setOnClickListener {
                PDFViewerActivity.start(mContext, item.invoiceNo, item.invoicePath)
            }
        }
    }

}
