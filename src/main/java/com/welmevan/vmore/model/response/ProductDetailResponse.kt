/*
 * Gson model for the product detail response, where the "data" object holds the product, its price
 * entries, images, questions, a review summary and a list of newest products. Several nested types
 * extend models from the product page, review list and question list responses, so they inherit
 * those fields and add detail-only ones. The price helpers pick one entry from the price list by
 * matching a substring in its price code, and the member-price lookup depends on the build flavor.
 * NewestProduct.open chooses a detail screen from the product type string.
 */
package com.welmevan.vmore.model.response

import android.content.Context

import com.google.gson.annotations.SerializedName
import com.welmevan.vmore.enum_.ProductType
import com.welmevan.vmore.screen.product.ProductDetailNewVoucherActivity
import com.welmevan.vmore.screen.product.ProductDetailRetailActivity
import com.welmevan.vmore.utils.FlavorManager

class ProductDetailResponse : BaseResponse() {

    /**
     * Gson fills this from the "data" key, and it stays null when the key is absent.
     */
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("product")
        var product: Product? = null

        @SerializedName("price")
        var priceList: List<Price>? = null

        @SerializedName("images")
        var imageList: List<Images>? = null

        @SerializedName("question")
        var questionList: List<Question>? = null

        @SerializedName("review")
        var review: Review? = null

        @SerializedName("newest_products")
        var newestProductList: List<NewestProduct>? = null

        @SerializedName("wishlist")
        var wishList: String? = null // "0" 代表沒有添加過，"1" 代表已經添加過

        @SerializedName("converted_currency_symbol")
        var convertedCurrencySymbol : String? = null

        /**
         * Returns true only for the exact string "1". A null value, "0" or any other value gives
         * false.
         */
        fun isWishList(): Boolean = wishList != null && wishList == "1"

        /**
         * On the TW flavor this takes the first entry whose code contains "STR", and otherwise the
         * first whose code contains "VM". The match is a substring test in list order, so a code
         * like "VM01" matches "VM". A null list, or a list with no match, returns null.
         */
        fun vmorePrice(): Price? {
            if (FlavorManager.isVMoreTW()) {
                return priceList?.firstOrNull { it.productPriceCode?.contains("STR") == true }
            } else {
                return priceList?.firstOrNull { it.productPriceCode?.contains("VM") == true }
            }
        }

        /**
         * Uses the same substring rule as above: the first entry whose code contains "RP" wins,
         * and it returns null when nothing matches.
         */
        fun retailPrice(): Price? = priceList?.firstOrNull { it.productPriceCode?.contains("RP") == true }

        /**
         * Always matches "VM" whatever the flavor, so on the TW flavor it can return a different
         * entry than vmorePrice().
         */
        fun sgVmorePrice(): Price? = priceList?.firstOrNull { it.productPriceCode?.contains("VM") == true }

        /**
         * Adds detail-only text, voucher and quantity fields to the shared product model. Every
         * value is kept as a nullable String, so callers must parse any numbers or flags
         * themselves.
         */
        class Product : ProductPageResponse.Data.Product() {
            @SerializedName("short_desc")
            var shortDesc : String? = null

            @SerializedName("long_desc")
            var longDesc : String? = null

            @SerializedName("discount")
            var discount: String? = null

            @SerializedName("voucher_id")
            var voucherId : String? = null

            @SerializedName("voucher_group_name")
            var voucherGroupName : String? = null

            @SerializedName("remark")
            var remark : String? = null

            @SerializedName("allow_negative_qty")
            var allowNegativeQuantity : String? = null
        }

        /**
         * The shared image model plus a label.
         */
        class Images :  ProductPageResponse.Data.Img() {
            @SerializedName("label")
            var label : String? = null
        }

        /**
         * Every price value, including unit, converted and global prices, arrives as a nullable
         * String. The price code is the field the lookup helpers above match against.
         */
        class Price : ProductPageResponse.Data.Price() {
            @SerializedName("prd_price_id")
            var productPriceId: String? = null

            @SerializedName("prd_price_type_id")
            var productPriceTypeId: String? = null

            @SerializedName("prd_price_code")
            var productPriceCode: String? = null

            @SerializedName("name")
            var name: String? = null

            @SerializedName("unit_price")
            var unitPrice: String? = null

            @SerializedName("country_id")
            var countryId: String? = null

            @SerializedName("converted_unit_price")
            var convertedUnitPrice: String? = null

            @SerializedName("global_unit_price")
            var globalUnitPrice : String? = null

            @SerializedName("global_currency_symbol")
            var globalCurrencySymbol: String? = null
        }

        /**
         * Review summary for the product, with counts, ratings and percentages all kept as
         * Strings.
         */
        class Review {
            @SerializedName("total_reviews")
            var totalReviews: String? = null

            @SerializedName("remainder_percentage")
            var remainderPercentage: String? = null

            @SerializedName("rounddown_rating")
            var roundDownRating: String? = null

            @SerializedName("total_rating")
            var total: String? = null

            /**
             * These Kotlin names cannot start with a digit, so SerializedName maps the "1_star" to
             * "5_star" keys onto the underscore-prefixed properties.
             */
            @SerializedName("1_star")
            var _1Star: String? = null

            @SerializedName("2_star")
            var _2Star: String? = null

            @SerializedName("3_star")
            var _3Star: String? = null

            @SerializedName("4_star")
            var _4Star: String? = null

            @SerializedName("5_star")
            var _5Star: String? = null

            @SerializedName("img")
            var img: String? = null

            @SerializedName("average_rating")
            var averageRating: String? = null

            /**
             * The individual reviews; each item extends the review list item with an image path
             * and a posted date.
             */
            @SerializedName("reviews")
            var reviewList: List<Reviews>? = null

            // review item
            class Reviews :  ReviewListResponse.Data.ReviewItem() {
                @SerializedName("member_img_path")
                var memberImgPath: String? = null

                @SerializedName("posted_date")
                var postedDate: String? = null

            }
        }

        /**
         * Reuses the question list model but reads the asker from this response's "name" key.
         */
        class Question : QuestionListResponse.Data() {
            @SerializedName("name")
            var name: String? = null

            // The member name is read from "name"; the setter only stores the local field.
            override var memberName: String? = null
                get() {
                    return name
                }
        }

        /**
         * A newest-product entry extending the shared similar-product model with stock, pricing,
         * rating and voucher fields.
         */
        class NewestProduct : ProductPageResponse.Data.SimilarProduct() {
            @SerializedName("member_id")
            var memberId: String? = null

            @SerializedName("code")
            var code: String? = null

            @SerializedName("redemption_limit")
            var redemptionLimit: String? = null

            @SerializedName("short_desc")
            var shortDesc: String? = null

            @SerializedName("qty_on_hand")
            var quantityOnHand: String? = null

            @SerializedName("remainder_percentage")
            var remainderPercentage: String? = null

            @SerializedName("unit_price")
            var unitPrice: String? = null

            @SerializedName("retail_price")
            var retailPrice: String? = null

            @SerializedName("rounddown_rating")
            var roundDownRating: String? = null

            @SerializedName("v_hitch")
            var vHitch: String? = null

            @SerializedName("voucher_id")
            var voucherId : String? = null

            @SerializedName("product_name")
            var productName : String? = null

            @SerializedName("name")
            var name : String? = null

            @SerializedName("currency_code")
            var currencyCode : String? = null

            @SerializedName("currency_symbol")
            var currencySymbol : String? = null

            @SerializedName("allow_negative_qty")
            var allowNegativeQuantity: String? = null

            /**
             * Compares the inherited productType with each ProductType typeName. A voucher opens
             * the new voucher screen with code and a null third argument, and a retail product
             * opens the retail screen with code. Any other type, or a null type, does nothing.
             */
            fun open(context: Context?) {
                when (productType) {
                    ProductType.B4P_VOUCHER.typeName -> ProductDetailNewVoucherActivity.start(context, code, null)
                    ProductType.RETAIL.typeName -> ProductDetailRetailActivity.start(context, code)
                }
            }
        }
    }
}
