/*
 * Fills one best-seller card on the home screen: image, name, review count, rating, rebate ticket
 * amount and three prices, all formatted by ProductManager with the same currency code. The member
 * price uses discountPrice, the plain price uses currentUnitPrice, and normalUnitPrice is struck
 * through. Taps go to the ProductListener given to the constructor, so the hosting screen decides
 * how to open the product.
 */
package com.welmevan.vmore.viewholder

import android.content.Context
import android.text.style.StrikethroughSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.binaryfork.spanny.Spanny
import com.welmevan.vmore.R
import com.welmevan.vmore.model.response.HomeResponse
import com.welmevan.vmore.utils.ImageManager
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.ProductManager
import com.welmevan.vmore.widget.RateBox
import com.welmevan.vmore.widget.SFProDisplayRegularTextView
import com.welmevan.vmore.widget.imageview.SquareImageView

/**
 * If productListener is null, taps on the card are ignored.
 */
class HomeBestSellViewHolder(var mContext: Context?, itemView: View, var productListener: ProductListener?) : RecyclerView.ViewHolder(itemView) {

    fun bind(bestSellerProduct: HomeResponse.Data.ProductBestSeller?) {
        // A null product leaves every view as it was last bound, including the click listener of a
        // reused holder.
        if (bestSellerProduct != null) {
            ImageManager.loadImageWithUrl(mContext, bestSellerProduct.imgPath, itemView.findViewById<SquareImageView>(R.id.mProductIV), true)

            itemView.findViewById<SFProDisplayRegularTextView>(R.id.mTitleTV).text = bestSellerProduct.name

            // The review count is wrapped in parentheses, so 12 shows as "(12)".
            itemView.findViewById<SFProDisplayRegularTextView>(R.id.mRateTV).text = "(${bestSellerProduct.review})"
            itemView.findViewById<RateBox>(R.id.mRB).setRate(bestSellerProduct.rating)

            itemView.findViewById<SFProDisplayRegularTextView>(R.id.mGtPriceIV).text = "${LabelManager.getLabel("rebate_ticket")}: ${bestSellerProduct.gtAmount}"

            itemView.findViewById<SFProDisplayRegularTextView>(R.id.mMemberPriceTV).text = "${LabelManager.getLabel("member")} ${ProductManager.getDisplayPrice(bestSellerProduct.currencyCode, bestSellerProduct.discountPrice)}"
            itemView.findViewById<SFProDisplayRegularTextView>(R.id.mDiscountPriceTV).text = ProductManager.getDisplayPrice(bestSellerProduct.currencyCode, bestSellerProduct.currentUnitPrice)
            // Spanny applies a StrikethroughSpan to the formatted text, so the original price
            // appears crossed out.
            itemView.findViewById<SFProDisplayRegularTextView>(R.id.mOriginalPriceTV).text = Spanny(ProductManager.getDisplayPrice(bestSellerProduct.currencyCode, bestSellerProduct.normalUnitPrice), StrikethroughSpan())

            itemView.setOnClickListener {
                productListener?.launchProduct(bestSellerProduct)
            }
        }
    }

    /**
     * The hosting screen implements this and receives the non-null product of the tapped card.
     */
    interface ProductListener {
        fun launchProduct(bestSellerProduct: HomeResponse.Data.ProductBestSeller)
    }

}
