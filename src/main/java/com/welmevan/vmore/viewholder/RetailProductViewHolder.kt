/*
 * Fills a retail product tile with image, name, retail price, an estimated price in the converted
 * currency, review count and rating, formatted through ProductManager and LabelManager. Taps go to
 * the ProductListener given at construction; if it is null, taps are ignored. A null product
 * leaves the tile and its previous click listener as they were.
 */
package com.welmevan.vmore.viewholder

import android.content.Context
import android.view.View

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
import com.welmevan.vmore.widget.imageview.SquareImageView

class RetailProductViewHolder(val mContext: Context?, itemView: View, val productListener: RedemptionVmoreProductAdapter.ProductListener?) : RecyclerView.ViewHolder(itemView) {

  fun bind(retailProduct: ProductListingResponse.Data.Product?) {
    if (retailProduct != null) {
      ImageManager.loadImageWithUrl(mContext, retailProduct.imgPath, itemView.findViewById<SquareImageView>(R.id.mProductIV), true)
      itemView.findViewById<SFProDisplayRegularTextView>(R.id.mTitleTV).text = retailProduct.name
      itemView.findViewById<SFProDisplayRegularTextView>(R.id.mDiscountPriceTV).text = ProductManager.getDisplayPrice(retailProduct.currencySymbol, retailProduct.retailPrice)
      // The estimate is wrapped in brackets after the "est." label, so a label Est. and a display
      // price X give "(Est. X)".
      itemView.findViewById<SFProDisplayRegularTextView>(R.id.mLocalPriceTV).text = "(" + LabelManager.getLabel("est.") + " " + ProductManager.getDisplayPrice(retailProduct.convertedCurrencySymbol, retailProduct.estimatePrice) + ")"
      itemView.findViewById<SFProDisplayRegularTextView>(R.id.mRateTV).text = "(" + retailProduct.review + ")"
      itemView.findViewById<RateBox>(R.id.mRB).setRate(retailProduct.rating)
      itemView.setOnClickListener {
        // The cast requires the product to also be a RedemptionVmoreProduct; any other type throws
        // ClassCastException when tapped.
        productListener?.onProductSelected(retailProduct as RedemptionVmoreProduct)
      }
    }
  }
}
