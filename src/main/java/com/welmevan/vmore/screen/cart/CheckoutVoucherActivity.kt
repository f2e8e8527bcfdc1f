/*
 * Hides the shipping panel and shows checkout amounts taken from the cart's voucher category
 * rather than a general cart total. setupInfo writes the total from the response, and
 * shouldPayInUsd later overwrites that same mPayTV text with a converted figure. getTotalCartPrice
 * and shouldPayInUsd read the same currencyRate in opposite directions: one divides by it and the
 * other multiplies by it.
 */
package com.welmevan.vmore.screen.cart

import android.view.View
import android.widget.RelativeLayout
import com.welmevan.vmore.R
import com.welmevan.vmore.model.response.CartListingResponse
import com.welmevan.vmore.model.response.CheckoutResponse
import com.welmevan.vmore.utils.ProductManager
import com.welmevan.vmore.widget.CheckoutProductGroup
import com.welmevan.vmore.widget.SFProDisplayBoldTextView
import java.math.BigDecimal
import java.math.RoundingMode

class CheckoutVoucherActivity : CheckoutActivity() {

    override fun setupInfo(checkoutResponse: CheckoutResponse?) {
        findViewById<RelativeLayout>(R.id.mShippingPanel).visibility = View.GONE
        findViewById<SFProDisplayBoldTextView>(R.id.mPayTV).text = ProductManager.getDisplayPrice(checkoutResponse?.data?.cart?.voucherCategory?.currencyCode, checkoutResponse?.data?.cart?.voucherCategory?.totalAmount)
    }

    /**
     * Builds exactly one group, flagged as a voucher group. Its products come from the response's
     * voucherCategory, but its title comes from the company name of the first product in the
     * inherited category.
     */
    override fun getProductGroup(checkoutResponse: CheckoutResponse?): MutableList<CheckoutProductGroup> {
        val checkoutProductGroup = CheckoutProductGroup(this, supportFragmentManager)
        checkoutProductGroup.withProductList(checkoutResponse?.data?.cart?.voucherCategory?.productList)
        checkoutProductGroup.isVoucher = true
        checkoutProductGroup.withTitle(category?.productList?.first()?.companyName)
        return mutableListOf(checkoutProductGroup)
    }

    override fun getTotalCartPrice(): Double {
        // Total amount is in local currency; divide by the rate to get USD
        val amount = cart?.voucherCategory?.totalAmount?.toDoubleOrNull() ?: 0.0
        val rate = cart?.voucherCategory?.currencyRate?.toDoubleOrNull() ?: 0.0
        val usd = amount / rate
        // BigDecimal(Double) throws NumberFormatException on Infinity or NaN, so a zero rate
        // returns 0.0 before that. Example: 41000 / 4100 = 10.0 rounds to 10.00.
        if (!usd.isFinite()) return 0.0
        // Example: 41000 / 3000 = 13.666..., which HALF_UP at scale 2 turns into 13.67.
        val result = BigDecimal(usd).setScale(2, RoundingMode.HALF_UP)
        return result.toDouble()
    }

    /**
     * Yields null when the response, data, cart or voucherCategory is null.
     */
    override fun getCartCategory(checkoutResponse: CheckoutResponse?): CartListingResponse.Data.Category? {
        return checkoutResponse?.data?.cart?.voucherCategory
    }

    override fun shouldPayInUsd(usdPrice: Double?) {
        // Convert the USD price to local currency using the rate
        val amount = usdPrice ?: 0.0
        val rate = cart?.voucherCategory?.currencyRate?.toDoubleOrNull() ?: 0.0
        // Example: usdPrice 10.0 with rate 4100 gives 41000.0, which is passed as the string
        // "41000.0". A missing or unparsable rate gives 0.0.
        val usd = amount * rate
        findViewById<SFProDisplayBoldTextView>(R.id.mPayTV).text = ProductManager.getDisplayPrice(category?.currencyCode, "$usd")
    }
}
