/*
 * The retail variant of the checkout screen. It overrides CheckoutActivity's hooks so that
 * pricing, totals, category and product listing all come from the cart's vRetailCategory. Products
 * are grouped by companyId into one CheckoutProductGroup per company, in order of first
 * appearance.
 */
package com.welmevan.vmore.screen.cart

import com.welmevan.vmore.R
import com.welmevan.vmore.model.response.CartListingResponse
import com.welmevan.vmore.model.response.CheckoutResponse
import com.welmevan.vmore.utils.ProductManager
import com.welmevan.vmore.widget.CheckoutProductGroup
import com.welmevan.vmore.widget.SFProDisplayBoldTextView

class CheckoutRetailActivity : CheckoutActivity() {

    override fun setupInfo(checkoutResponse: CheckoutResponse?) {
        // The pay label shows the retail category's totalAmount formatted with its currency code.
        findViewById<SFProDisplayBoldTextView>(R.id.mPayTV).text = ProductManager.getDisplayPrice(
            checkoutResponse?.data?.cart?.vRetailCategory?.currencyCode,
            checkoutResponse?.data?.cart?.vRetailCategory?.totalAmount)
    }

    /**
     * For products from companies A, B, A, this returns two groups: A, holding the first and third
     * products, then B. Products with a null companyId share one group keyed by null.
     */
    override fun getProductGroup(checkoutResponse: CheckoutResponse?):List<CheckoutProductGroup> {
        val groupKeyList = ArrayList<String?>()
        val productDataLinkedHashMap = LinkedHashMap<String?, CheckoutProductGroup>()

        checkoutResponse?.data?.cart?.vRetailCategory?.productList?.let { productList ->
            for(product in productList) {
                if(!productDataLinkedHashMap.containsKey(product.companyId)) {
                    productDataLinkedHashMap[product.companyId] =
                        CheckoutProductGroup(this, supportFragmentManager)

                    // Each group's title comes from the first product seen for that company.
                    productDataLinkedHashMap[product.companyId]?.withTitle(product.companyName)
                    // Records the order in which companies first appear; the result list is built
                    // in this order.
                    groupKeyList.add(product.companyId)
                }
                productDataLinkedHashMap[product.companyId]?.addProduct(product)
            }
        }

        val productDataList = ArrayList<CheckoutProductGroup>()

        for(key in groupKeyList) {
            productDataLinkedHashMap[key]?.let {productDataList.add(it)}
        }

        return productDataList
    }

    override fun getTotalCartPrice(): Double {
        // Reads subTotal from the activity's cart property rather than from a response. A missing
        // or unparseable value gives 0.0.
        return cart?.vRetailCategory?.subTotal?.toDoubleOrNull() ?: 0.0
    }

    override fun getCartCategory(checkoutResponse: CheckoutResponse?): CartListingResponse.Data.Category? {
        return checkoutResponse?.data?.cart?.vRetailCategory
    }

    /**
     * Replaces the pay label with usdPrice, formatted with the current category's currency code.
     */
    override fun shouldPayInUsd(usdPrice: Double?) {
        findViewById<SFProDisplayBoldTextView>(R.id.mPayTV).text =
            ProductManager.getDisplayPrice(category?.currencyCode, usdPrice.toString())
    }
}
