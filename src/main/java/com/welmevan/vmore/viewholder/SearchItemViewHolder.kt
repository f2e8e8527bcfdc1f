/*
 * Fills one search result row with name, brand, a type label and image, and makes a tap open the
 * result. The type label is chosen by matching productType against the typeName of ProductType
 * values.
 */
package com.welmevan.vmore.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.enum_.ProductType
import com.welmevan.vmore.model.response.ProductSearchResponse
import com.welmevan.vmore.utils.ImageManager
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.widget.SFProDisplayRegularTextView

class SearchItemViewHolder(var mContext: Context?, itemView: View) : RecyclerView.ViewHolder(itemView) {

  fun bind(searchItem: ProductSearchResponse.Data.SearchResult?) {
    if (searchItem != null) {
      itemView.findViewById<SFProDisplayRegularTextView>(R.id.mNameTV).text = searchItem.productName
      itemView.findViewById<SFProDisplayRegularTextView>(R.id.mMerchantTV).text = searchItem.brandName
      // Only RETAIL and B4P_VOUCHER set a message; any other type leaves mMessageTV with the text
      // from the previous binding or the layout.
      when (searchItem.productType) {
        ProductType.RETAIL.typeName -> itemView.findViewById<SFProDisplayRegularTextView>(R.id.mMessageTV).text = LabelManager.getLabel("redemption")
        ProductType.B4P_VOUCHER.typeName -> itemView.findViewById<SFProDisplayRegularTextView>(R.id.mMessageTV).text = LabelManager.getLabel("b4p_voucher")
      }
      ImageManager.loadImageWithUrl(mContext, searchItem.imgPath, itemView.findViewById<ImageView>(R.id.mItemIV), true)
    }
    // The listener is set even for a null result, where a tap does nothing.
    itemView.setOnClickListener { searchItem?.open(mContext) }
  }
}
