/*
 * Maps the wish list from JSON with Gson. Data splits it into two categories, keyed "v_retail" and
 * "b4p_voucher". Each category has its own product type, currency code and rate, and its products
 * reuse the cart listing's product fields.
 */
package com.welmevan.vmore.model.response

import com.google.gson.annotations.SerializedName

class WishListingResponse : BaseResponse() {
    @SerializedName("data")
    var data: WishListingResponse.Data? = null

    class Data {
        @SerializedName("v_retail")
        var vRetail: WishListingResponse.Data.Category? = null
        @SerializedName("b4p_voucher")
        var b4pVoucher: WishListingResponse.Data.Category? = null

        class Category {
            @SerializedName("prd_type")
            var productType: String? = null
            @SerializedName("currency_code")
            var currencyCode: String? = null
            @SerializedName("currency_rate")
            var currencyRate: String? = null
            @SerializedName("products")
            var productList: List<WishListingResponse.Data.Category.Product>? = null

            /**
             * Adds no members, so wish-list items read exactly the fields of
             * CartListingResponse.Data.Category.Product.
             */
            class Product : CartListingResponse.Data.Category.Product()
        }
    }
}
