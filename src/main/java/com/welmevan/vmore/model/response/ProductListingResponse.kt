/*
 * A page of products under data.products. Each product is a RedemptionVmoreProduct whose prices
 * are text, in up to three sets: base, converted estimate and global.
 */
package com.welmevan.vmore.model.response

import com.google.gson.annotations.SerializedName
import com.welmevan.vmore.viewholder.holder.RedemptionVmoreProduct

class ProductListingResponse : BaseResponse() {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        /**
         * The JSON key is products and the property is productList, which is null when the key is
         * missing.
         */
        @SerializedName("products")
        var productList: List<Product>? = null

        /**
         * A RedemptionVmoreProduct, so it can share the paged list with deals and the loading row.
         * Prices are kept as text. A voucher offered as a bundle lists each package in
         * bundlePrice, with the same shape.
         */
        class Product : RedemptionVmoreProduct() {
            @SerializedName("code")
            var code: String? = null

            @SerializedName("name")
            var name: String? = null

            /**
             * prd_type is read into type, the same key that SimilarProduct names productType.
             */
            @SerializedName("prd_type")
            var type: String? = null

            @SerializedName("img_path")
            var imgPath: String? = null

            /**
             * Stock is text here, though the product page reads qty_on_hand as an Int.
             */
            @SerializedName("qty_on_hand")
            var qtyOnHand: String? = null

            @SerializedName("rating")
            var rating: String? = null

            @SerializedName("review")
            var review: String? = null

            @SerializedName("currency_symbol")
            var currencySymbol: String? = null

            /**
             * unit_price is a single price, while min_unit_price and max_unit_price give a range,
             * so a product may carry either one or both.
             */
            @SerializedName("unit_price")
            var unitPrice: String? = null

            @SerializedName("min_unit_price")
            var minUnitPrice: String? = null

            @SerializedName("max_unit_price")
            var maxUnitPrice: String? = null

            @SerializedName("retail_price")
            var retailPrice: String? = null

            /**
             * convertedCurrencySymbol pairs with estimatePrice, a second currency figure beside
             * the base price.
             */
            @SerializedName("converted_currency_symbol")
            var convertedCurrencySymbol: String? = null

            @SerializedName("estimate_price")
            var estimatePrice: String? = null

            /**
             * The global_ fields repeat the price, min and max in a further currency, shown with
             * global_currency_symbol.
             */
            @SerializedName("global_currency_symbol")
            var globalCurrencySymbol: String? = null

            @SerializedName("global_unit_price")
            var globalUnitPrice: String? = null

            @SerializedName("global_min_unit_price")
            var globalMinUnitPrice: String? = null

            @SerializedName("global_max_unit_price")
            var globalMaxUnitPrice: String? = null

            /**
             * This is recursive: each package is itself a Product whose own bundle_price may hold
             * more packages, and it is null when the key is missing.
             */
            @SerializedName("bundle_price")
            var bundlePrice: MutableList<Product>? = null
        }
    }
}
