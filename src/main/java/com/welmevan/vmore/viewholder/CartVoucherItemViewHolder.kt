/*
 * Shows a voucher product row in the cart. All binding comes from BaseCartViewHolder; only the
 * detail-page launch is overridden.
 */
package com.welmevan.vmore.viewholder

import android.content.Context
import android.view.View
import com.welmevan.vmore.model.response.CartListingResponse
import com.welmevan.vmore.screen.product.ProductDetailNewVoucherActivity

class CartVoucherItemViewHolder(
    val context: Context?,
    itemView: View, cartListener: BaseCartViewHolder.CartListener?, wishListener: BaseCartViewHolder.WishListener?
) :
    com.welmevan.vmore.viewholder.BaseCartViewHolder(context, itemView, cartListener, wishListener) {
    /**
     * Opens the voucher detail screen by product code, with null as its third argument.
     */
    override fun launchProductDetailPage(cartItem: CartListingResponse.Data.Category.Product?) {
        ProductDetailNewVoucherActivity.start(context, cartItem?.code, null)
    }

}
