/*
 * Fills one row of the B4P history list from a history item: title, rebate amount, invoice number,
 * product image, purchase date and status, plus a disclaimer shared by the caller. The context is
 * used only to load the product image.
 */
package com.welmevan.vmore.viewholder

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.model.response.B4PHistoryResponse
import com.welmevan.vmore.utils.DateManager
import com.welmevan.vmore.utils.ImageManager
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.ProductManager
import com.welmevan.vmore.widget.SFProDisplayRegularItalicTextView
import com.welmevan.vmore.widget.SFProDisplayRegularTextView
import com.welmevan.vmore.widget.imageview.SquareImageView

class B4PTransactionItemViewHolder(
    var context: Context?,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {


    fun bind(b4pHistoryItem: B4PHistoryResponse.Data.B4PHistoryItem?, disclaimer: String?) {
        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mTitleTV).text = b4pHistoryItem?.title
        // The rebate label comes before an amount that ProductManager builds from the usd label
        // and payAmount.
        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mPriceTV).text = "${LabelManager.getLabel("rebate")} ${ProductManager.getDisplayPrice(LabelManager.getLabel("usd"), b4pHistoryItem?.payAmount)}"
        // If the item or its docNo is null, string interpolation puts the text "null" after the
        // invoice label.
        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mInvoiceTV).text = "${LabelManager.getLabel("invoice")}: ${b4pHistoryItem?.docNo}"
        ImageManager.loadImageWithUrl(
            context,
            b4pHistoryItem?.imgPath,
            itemView.findViewById<SquareImageView>(R.id.mProductIV),
            true
        )

        // DateManager converts datePurchase from the first pattern to the second. toString turns
        // the result into the text the view shows.
        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mDateTV).text = DateManager.getDateStrByDateStr(
            b4pHistoryItem?.datePurchase,
            "yyyy-mm-dd",
            "dd/mm/yy"
        ).toString()
        // statusName and the disclaimer are used as label keys, so the view shows what
        // LabelManager returns for them, not the raw values.
        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mStatusTV).text = LabelManager.getLabel(b4pHistoryItem?.statusName)
        itemView.findViewById<SFProDisplayRegularItalicTextView>(R.id.mDisclaimerTV).text = LabelManager.getLabel(disclaimer)
    }
}
