/*
 * Fills one promo code row from a list item: status colours, voucher image, date line, names, code
 * and status label. The type given at construction picks which date the row shows, so one holder
 * suits one status list. A null item leaves the row unchanged.
 */
package com.welmevan.vmore.viewholder

import android.content.Context
import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.enum_.PromoCodeStatusType
import com.welmevan.vmore.model.response.PromoCodeListResponse
import com.welmevan.vmore.utils.ImageManager
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.widget.SFProDisplayMediumTextView
import com.welmevan.vmore.widget.SFProDisplayRegularTextView
import com.welmevan.vmore.widget.imageview.SquareImageView

class PromoCodeItemViewHolder(val context: Context?, itemView: View, val type: PromoCodeStatusType?) : RecyclerView.ViewHolder(itemView) {

  fun bind(promoCodeItem: PromoCodeListResponse.Data.ListItem?) {
    if (promoCodeItem != null) {
      // Status colours need the context's resources, so with a null context they keep their
      // previous values while the rest of the row is still filled.
      if (context != null) {
        itemView.findViewById<SFProDisplayMediumTextView>(R.id.mStatusTV).setTextColor(context.resources.getColor(promoCodeItem.statusTextColor))
        itemView.findViewById<RelativeLayout>(R.id.mStatusCV).setBackgroundResource(promoCodeItem.statusBackgroundColor)
      }
      ImageManager.loadImageWithUrl(this.context, promoCodeItem.voucherImage, itemView.findViewById<SquareImageView>(R.id.mPromoIV), true)
      // For USED the line reads the "used_on" label, a space, then redeemDate; every other type,
      // null included, shows "valid_till" and expiredDate.
      itemView.findViewById<SFProDisplayRegularTextView>(R.id.mDateTV).text = if (type == PromoCodeStatusType.USED) {
        LabelManager.getLabel("used_on") + " " + promoCodeItem.redeemDate
      } else {
        LabelManager.getLabel("valid_till") + " " + promoCodeItem.expiredDate
      }
      itemView.findViewById<SFProDisplayMediumTextView>(R.id.mTitleTV).text = promoCodeItem.productName
      itemView.findViewById<SFProDisplayMediumTextView>(R.id.mPromoCodeTV).text = promoCodeItem.voucherName
      itemView.findViewById<SFProDisplayMediumTextView>(R.id.mCodeTV).text = promoCodeItem.voucherCode
      itemView.findViewById<SFProDisplayMediumTextView>(R.id.mStatusTV).text = LabelManager.getLabel(promoCodeItem.statusDesc)
    }
  }
}
