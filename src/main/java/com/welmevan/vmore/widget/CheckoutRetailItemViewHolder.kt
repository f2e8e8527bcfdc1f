/*
 * Renders one retail product row on the checkout screen and captures the buyer's free text
 * preference for it. Assigning retail fills the image, name, code, price, quantity and redemption
 * limit views from the product. The row listens to its own preference field, so every edit is
 * written back onto that same product object, which CheckoutProductGroup also updates with the
 * chosen delivery type.
 */
package com.welmevan.vmore.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.welmevan.vmore.R
import com.welmevan.vmore.model.response.CartListingResponse
import com.welmevan.vmore.utils.ImageManager
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.ProductManager
import kotlinx.android.synthetic.main.viewholder_checkout_retail_item.view.*

class CheckoutRetailItemViewHolder : RelativeLayout, TextWatcher {

    // Each assignment reloads the image and rewrites all six views from the new product.
    var retail: CartListingResponse.Data.Category.Product? = null
        set(value) {
            field = value
            ImageManager.loadImageWithUrl(context, field?.getImgPath(), mProductIV, true)
            mNameTV.text = field?.getProductOriginalName()
            mCodeTV.text = "${LabelManager.getLabel("product_code")}: ${field?.getCode()}"
            mPriceTV.text = "${field?.getCurrencyCode()} ${field?.getUnitPrice()}"
            // For example, a quantity of 2 shows as X 2.
            mQuantityTV.text = "X ${field?.getQuantity()}"
            mRedeemPriceTV.text = "${LabelManager.getLabel("accept_redeem_p")}: ${ProductManager.getDisplayPrice("", field?.redemptionLimit)}"
        }

    constructor(context: Context?) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.viewholder_checkout_retail_item, this, true)
        mPreferenceET.hint = LabelManager.getLabel("preference")
        // Registers the row as its own watcher, so afterTextChanged below runs for each edit.
        mPreferenceET.addTextChangedListener(this)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.viewholder_checkout_retail_item, this, true)
        mPreferenceET.hint = LabelManager.getLabel("preference")
        mPreferenceET.addTextChangedListener(this)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.viewholder_checkout_retail_item, this, true)
        mPreferenceET.hint = LabelManager.getLabel("preference")
        mPreferenceET.addTextChangedListener(this)
    }

    // Copies the whole field text, not only the change, onto the product. Edits made while retail
    // is null are stored nowhere.
    override fun afterTextChanged(editable: Editable?) {
        retail?.preference = mPreferenceET.text.toString()
    }

    // Left empty; only afterTextChanged does work.
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
