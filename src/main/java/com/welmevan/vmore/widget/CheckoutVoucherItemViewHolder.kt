/*
 * Renders one voucher row in a checkout group: assigning voucher loads the product image and fills
 * the name, code, price and quantity. Unlike the retail row, it shows no redemption limit and has
 * no preference field. It therefore holds no input and writes nothing back to the product.
 */
package com.welmevan.vmore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.welmevan.vmore.R
import com.welmevan.vmore.model.response.CartListingResponse
import com.welmevan.vmore.utils.ImageManager
import com.welmevan.vmore.utils.LabelManager
import kotlinx.android.synthetic.main.viewholder_checkout_voucher_item.view.*

class CheckoutVoucherItemViewHolder : RelativeLayout {

    // CheckoutProductGroup.withProductList creates these rows and sets this property right after
    // construction, so the views are empty until then.
    var voucher: CartListingResponse.Data.Category.Product? = null
        set(value) {
            field = value
            ImageManager.loadImageWithUrl(context, field?.getImgPath(), mProductIV, true)
            mNameTV.text = field?.getProductOriginalName()
            mCodeTV.text = "${LabelManager.getLabel("product_code")}: ${field?.getCode()}"
            mPriceTV.text = "${field?.getCurrencyCode()} ${field?.getUnitPrice()}"
            // For example, a quantity of 3 shows as X 3.
            mQuantityTV.text = "X ${field?.getQuantity()}"
        }

    constructor(context: Context?) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.viewholder_checkout_voucher_item, this, true)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.viewholder_checkout_voucher_item, this, true)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.viewholder_checkout_voucher_item, this, true)
    }

}
