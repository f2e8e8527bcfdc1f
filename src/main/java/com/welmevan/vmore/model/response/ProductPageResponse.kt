/*
 * Parses the product page, which is one product plus its image list. Only product and imgList are
 * filled from data. Product, Img, Price and SimilarProduct are open so that detail classes can
 * extend them, while Desc and Images are final.
 */
package com.welmevan.vmore.model.response

import com.google.gson.annotations.SerializedName

/**
 * Product page fields shared with the product detail response, whose nested classes extend the
 * open ones here.
 */
class ProductPageResponse : BaseResponse() {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("product")
        var product: Product? = null

        @SerializedName("images")
        var imgList: List<Img>? = null

        /**
         * Flags and stock arrive as numbers (Gson also reads numeric strings); 1 means the
         * warranty, refund or v-hitch applies, and a missing key reads as 0.
         */
        open class Product {
            @SerializedName("id")
            var id: String? = null

            @SerializedName("code")
            var code: String? = null

            @SerializedName("name")
            var name: String? = null

            @SerializedName("company_id")
            var companyId: String? = null

            @SerializedName("company_name")
            var companyName: String? = null

            @SerializedName("share_url")
            var shareUrl: String? = null

            @SerializedName("rebate_percent")
            var rebatePercent: String? = null

            @SerializedName("redemption_limit")
            var redemptionLimit: String? = null

            /**
             * vHitch is a public var, unlike the private counters below that expose only getters.
             */
            @SerializedName("v_hitch")
            var vHitch: Int = 0

            /**
             * Private with only a getter, so app code can read the stock but not overwrite it,
             * while Gson still sets it by reflection. A JSON null leaves 0 in place.
             */
            @SerializedName("qty_on_hand")
            private var quantityOnHand: Int = 0

            @SerializedName("warranty")
            private var warranty: Int = 0

            /**
             * The period fields stay text and may be null even when the matching flag is 1.
             */
            @SerializedName("warranty_period")
            private var warrantyPeriod: String? = null

            @SerializedName("refund")
            private var refund: Int = 0

            @SerializedName("refund_period")
            private var refundPeriod: String? = null

            /**
             * These are plain functions, not property getters, so Kotlin callers write
             * getQuantityOnHand() rather than quantityOnHand.
             */
            fun getQuantityOnHand(): Int = quantityOnHand

            fun getWarranty(): Int = warranty

            fun getWarrantyPeriod(): String? = warrantyPeriod

            fun getRefund(): Int = refund

            fun getRefundPeriod(): String? = refundPeriod
        }

        /**
         * Open so that Images and the detail classes can reuse the img_path field.
         */
        open class Img {
            @SerializedName("img_path")
            var imgPath: String? = null
        }

        /**
         * Adds nothing to Img; it is the same shape under a second name.
         */
        class Images : Img()

        /**
         * No property of Data has this type, and its four fields are all nullable strings.
         */
        open class Price {
            @SerializedName("currency_code")
            var currencyCode: String? = null

            @SerializedName("currency_symbol")
            var currencySymbol: String? = null

            @SerializedName("normal_unit_price")
            var normalUnitPrice: String? = null

            @SerializedName("current_unit_price")
            var currentUnitPrice: String? = null
        }

        /**
         * Filled by the app from the product's descriptions; fullDesc is HTML.
         */
        class Desc {
            /**
             * No property of Data points at Desc, so Gson never fills it from this response.
             */
            @SerializedName("short_desc")
            var shortDesc: String? = null

            @SerializedName("long_desc")
            var longDesc: String? = null

            @SerializedName("full_desc")
            var fullDesc: String? = null
        }

        /**
         * prd_type becomes productType here, whereas the listing product names the same key type.
         */
        open class SimilarProduct {
            @SerializedName("img_path")
            var imgPath: String? = null

            @SerializedName("prd_type")
            var productType: String? = null
        }
    }
}
