/*
 * Shows a retail product row in the cart. It adds product code, redeem limit and local-currency
 * price text on top of the rows the base holder binds, and opens the retail detail screen. It
 * hides the delivery-option checkboxes and the mTcIV image once, when the holder is created.
 */
package com.welmevan.vmore.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.welmevan.vmore.R
import com.welmevan.vmore.model.response.CartListingResponse
import com.welmevan.vmore.screen.product.ProductDetailRetailActivity
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.ProductManager
import com.welmevan.vmore.utils.toSg
import com.welmevan.vmore.widget.SFProDisplayRegularCheckBox
import com.welmevan.vmore.widget.SFProDisplayRegularTextView

class CartRetailItemViewHolder(
    val context: Context?,
    itemView: View,
    cartListener: BaseCartViewHolder.CartListener?,
    wishListener: BaseCartViewHolder.WishListener?
) :
    com.welmevan.vmore.viewholder.BaseCartViewHolder(context, itemView, cartListener, wishListener) {
    override fun bind(
        cartItem: CartListingResponse.Data.Category.Product?,
        isEdit: Boolean,
        rate: String?,
        isWishList: Boolean
    ) {
        // The base bind runs first, and the retail text fields are set after it.
        super.bind(cartItem, isEdit, rate, isWishList)
        // Built as label + ": " + code. Kotlin's String.plus turns a null code into the text
        // "null".
        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mCodeTV).text = LabelManager.getLabel("product_code").plus(": ")
            .plus(cartItem?.code)
        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mRedeemTV).text = LabelManager.getLabel("accept_redeem_p")
            .plus(": ")
            .plus(
                ProductManager.getDisplayPrice(
                    cartItem?.currencyCode,
                    cartItem?.redemptionLimit
                )
            )
        // The unit price is converted with rate and shown with the converted currency symbol
        // inside "( " and " )". For example, a symbol S$ with a converted value gives "( " + the
        // display price + " )".
        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mLocalPriceTV).text = "( ".plus(
            ProductManager.getDisplayPrice(
                cartItem?.convertedCurrencySymbol,
                cartItem?.unitPrice?.toSg(rate)
            )
        ).plus(" )")
    }

    /**
     * Opens the retail detail screen for this product's code. A null cartItem passes a null code.
     */
    override fun launchProductDetailPage(cartItem: CartListingResponse.Data.Category.Product?) {
        ProductDetailRetailActivity.start(context, cartItem?.code)
    }

    /**
     * Runs once at construction, after the base class constructor. Nothing in this class makes
     * these views visible again, so they stay hidden for every row the holder binds.
     */
    init {
        itemView.findViewById<SFProDisplayRegularCheckBox>(R.id.mDeliveryCB).text = LabelManager.getLabel("delivery")
        itemView.findViewById<SFProDisplayRegularCheckBox>(R.id.mHitchCB).text = LabelManager.getLabel("delivery_(v-hitch)")
        itemView.findViewById<SFProDisplayRegularCheckBox>(R.id.mSelfCB).text = LabelManager.getLabel("in_stock_pick_up_and_get_10%_discount")
        itemView.findViewById<SFProDisplayRegularCheckBox>(R.id.mDeliveryCB).visibility = View.GONE
        itemView.findViewById<SFProDisplayRegularCheckBox>(R.id.mHitchCB).visibility = View.GONE
        itemView.findViewById<SFProDisplayRegularCheckBox>(R.id.mSelfCB).visibility = View.GONE
        itemView.findViewById<ImageView>(R.id.mTcIV).visibility = View.GONE
    }
}
