/*
 * Holds the JSON body of a response as a tree of plain objects that Gson fills through the
 * @SerializedName keys, with everything rooted at data: banner groups, best sellers, brands,
 * vouchers, special offers, recommended affiliates, global products, a pro section, a shortcut
 * menu and a scanner string. Every field is a mutable var with a null or zero default, so a key
 * missing from the JSON keeps that default and callers must null-check each level they walk.
 * Several item types extend HomeBannerHolder or implement HomeHolder, so parsed items can be
 * passed wherever those types are expected. Some lists reuse item types declared in other response
 * classes.
 */
package com.welmevan.vmore.model.response

import com.google.gson.annotations.SerializedName
import com.welmevan.vmore.viewholder.holder.HomeBannerHolder
import com.welmevan.vmore.viewholder.holder.HomeHolder

import java.io.Serializable

/**
 * Gson also reads the fields inherited from BaseResponse, so one parse fills both the shared part
 * and the data below.
 */
class HomeResponse : BaseResponse() {


    /**
     * Stays null when the key is absent or set to JSON null, so every path into the tree starts
     * with data?.
     */
    @SerializedName("data")
    var data: Data? = null

    class Data {

        @SerializedName("prd_banners")
        var productBanners: ProductBanner? = null

        /**
         * Each list is keyed by its own JSON name and parsed on its own. A null list means the key
         * was missing, while an empty list means the key was present with no items, and callers
         * that treat these differently must check both cases.
         */
        class ProductBanner {
            @SerializedName("header")
            var headerList: List<BannerData>? = null

            @SerializedName("footer")
            var footerList: List<BannerData>? = null

            /**
             * A computed getter with no backing field, so Gson neither reads nor writes it. It
             * gives null both when footerList is null and when it is empty. For a footer of [A, B]
             * it returns A.
             */
            val firstFooterItem: BannerData?
                get() = footerList?.firstOrNull()

            @SerializedName("others")
            var otherList: List<BannerData>? = null

            @SerializedName("center")
            var centerList: List<BannerData>? = null

            @SerializedName("video")
            var videoList: List<VideoData>? = null

            /**
             * Hyphenated keys such as this one can't be written as plain Kotlin names, so the
             * annotation carries the mapping.
             */
            @SerializedName("today-popular")
            var todayPopularList: List<BannerData>? = null

            @SerializedName("pop-up")
            var popUpList: List<BannerData>? = null

            @SerializedName("widget-banner")
            var widgetBannerList: List<BannerData>? = null

            /**
             * Declared open so other types can extend it. It calls HomeBannerHolder's no-arg
             * constructor, and Gson fills any fields inherited from that class along with the five
             * below.
             */
            open class BannerData : HomeBannerHolder() {
                @SerializedName("title")
                var title: String? = null

                @SerializedName("caption")
                var caption: String? = null

                @SerializedName("url")
                var url: String? = null

                @SerializedName("img_path")
                var imgPath: String? = null

                /**
                 * Held as a String, so any ordering done on it directly is by text: "10" sorts
                 * before "9". It must be converted to a number first for numeric order.
                 */
                @SerializedName("seq_no")
                var seqNo: String? = null
            }

            /**
             * Implements Serializable, and all six fields are Strings, so an instance can go
             * through Java serialization as it stands.
             */
            class VideoData : HomeHolder, Serializable {
                @SerializedName("title")
                var title: String? = null

                @SerializedName("caption")
                var caption: String? = null

                @SerializedName("url")
                var url: String? = null

                @SerializedName("img_path")
                var imgPath: String? = null

                @SerializedName("seq_no")
                var seqNo: String? = null

                @SerializedName("video_path")
                var videoPath: String? = null
            }
        }

        @SerializedName("prd_best_seller")
        var productBestSellerList: List<ProductBestSeller>? = null

        /**
         * Its price, percentage, rating and review fields are Strings, so callers must parse them
         * before doing any arithmetic. Only promotion, new and bestSeller are Ints.
         */
        class ProductBestSeller : HomeHolder {
            @SerializedName("id")
            var id: String? = null

            @SerializedName("code")
            var code: String? = null

            @SerializedName("img_path")
            var imgPath: String? = null

            @SerializedName("name")
            var name: String? = null

            @SerializedName("rating")
            var rating: String? = null

            @SerializedName("review")
            var review: String? = null

            /**
             * An Int with a default of 0, so a missing key reads as 0, not null. A non-numeric
             * JSON value makes Gson throw instead of falling back to 0.
             */
            @SerializedName("promotion")
            var promotion: Int = 0

            /**
             * new is not a Kotlin keyword, so it can be used as a field name here without
             * backticks.
             */
            @SerializedName("new")
            var new: Int = 0

            @SerializedName("best_seller")
            var bestSeller: Int = 0

            @SerializedName("current_price_code")
            var currentPriceCode: String? = null

            @SerializedName("current_gst_percent")
            var currentGstPercent: String? = null

            @SerializedName("gt_amount")
            var gtAmount: String? = null

            @SerializedName("discount_percent")
            var discountPercent: String? = null

            @SerializedName("discount_price")
            var discountPrice: String? = null

            @SerializedName("origin_price")
            var originPrice: String? = null

            @SerializedName("member_price")
            var memberPrice: String? = null

            @SerializedName("normal_unit_price")
            var normalUnitPrice: String? = null

            @SerializedName("current_prd_price_id")
            var currentProductPriceId: String? = null

            @SerializedName("current_prd_price_type")
            var currentProductPriceType: String? = null

            @SerializedName("current_unit_price")
            var currentUnitPrice: String? = null

            @SerializedName("currency_code")
            var currencyCode: String? = null

            @SerializedName("prd_url")
            var productUrl: String? = null
        }

        @SerializedName("prd_brands")
        var productBrandsList: List<ProductBrands>? = null

        /**
         * Only five fields are mapped. Gson ignores any other keys on a brand entry.
         */
        class ProductBrands : HomeHolder {
            @SerializedName("id")
            var id: String? = null

            @SerializedName("code")
            var code: String? = null

            @SerializedName("img_path")
            var imgPath: String? = null

            @SerializedName("name")
            var name: String? = null

            @SerializedName("company_id")
            var companyId: String? = null
        }

        /**
         * The items reuse ProductListingResponse.Data.Product, so a change to that class also
         * changes how this list is parsed.
         */
        @SerializedName("b4p_voucher")
        var b4pVoucherList: List<ProductListingResponse.Data.Product>? = null

        /**
         * The items reuse the offer type from SpecialOfferListingResponse, so both responses share
         * one item shape.
         */
        @SerializedName("special_offers")
        var productB4PSpecialOffers: List<SpecialOfferListingResponse.Data.ProductB4PSpecialOffers>? = null

        /**
         * An object, not a list, so the affiliate entries are found one level deeper:
         * data?.productB4PRecommended?.affiliate.
         */
        @SerializedName("prd_b4p_recommended")
        var productB4PRecommended: ProductB4PRecommended? = null

        class B4PVoucher {

            @SerializedName("prd_master_id")
            var productMasterId: String? = null

            @SerializedName("voucher_group_name")
            var voucherGroupName: String? = null

            @SerializedName("min_convert_unit_price")
            var minConvertUnitPrice: String? = null

            @SerializedName("max_convert_unit_price")
            var maxConvertUnitPrice: String? = null

            @SerializedName("min_current_unit_price")
            var minCurrentUnitPrice: String? = null

            @SerializedName("max_current_unit_price")
            var maxCurrentUnitPrice: String? = null

            @SerializedName("prd_type")
            var productType: String? = null

            @SerializedName("qty_on_hand")
            var qtyOnHand: String? = null

            @SerializedName("name")
            var name: String? = null

            @SerializedName("code")
            var code: String? = null

            @SerializedName("short_desc")
            var shortDesc: String? = null

            @SerializedName("normal_unit_price")
            var normalUnitPrice: String? = null

            @SerializedName("gt")
            var gt: String? = null

            @SerializedName("current_price_code")
            var currentPriceCode: String? = null

            @SerializedName("currency_code")
            var currencyCode: String? = null

            @SerializedName("img_path")
            var imgPath: String? = null

            @SerializedName("avatar")
            var avatar: String? = null

            @SerializedName("prd_category_id")
            var productCategoryId: String? = null

            @SerializedName("path")
            var path: String? = null

            @SerializedName("label")
            var label: String? = null

            @SerializedName("prd_url")
            var productUrl: String? = null

            @SerializedName("product_name")
            var productName: String? = null
        }

        /**
         * A wrapper whose only mapped key is affiliate. Any sibling keys in the JSON object are
         * dropped.
         */
        class ProductB4PRecommended {

            @SerializedName("affiliate")
            var affiliate: List<Affiliate>? = null

            class Affiliate {
                @SerializedName("id")
                var id: String? = null

                /**
                 * The rebate value and its type arrive as two separate Strings, and reading the
                 * rebate correctly needs both of them.
                 */
                @SerializedName("rebate")
                var rebate: String? = null

                @SerializedName("rebate_type")
                var rebateType: String? = null

                @SerializedName("seasonal_img")
                var seasonalImg: String? = null

                @SerializedName("merchant_name")
                var merchantName: String? = null

                @SerializedName("prd_category_id")
                var productCategoryId: String? = null

                @SerializedName("full_description")
                var fullDescription: String? = null

                @SerializedName("image_text")
                var imageText: String? = null

                /**
                 * Holds the mobile image and link, which are mapped separately from seasonalImg.
                 */
                @SerializedName("mobile_img_path")
                var mobileImgPath: String? = null

                @SerializedName("mobile_url")
                var mobileUrl: String? = null
            }

        }

        /**
         * This wraps its list under a second "data" key, so the full path is
         * data.global_products.data, reached in Kotlin as data?.globalRedemptionProduct?.data.
         */
        @SerializedName("global_products")
        var globalRedemptionProduct: GlobalProduct? = null

        class GlobalProduct {
            @SerializedName("data")
            var data: List<GlobalProductData>? = null

            class GlobalProductData : HomeHolder {
                @SerializedName("id")
                var id: String? = null

                @SerializedName("code")
                var code: String? = null

                @SerializedName("img_path")
                var imgPath: String? = null

                @SerializedName("name")
                var name: String? = null

                @SerializedName("product_name")
                var productName: String? = null

                @SerializedName("short_desc")
                var shortDesc: String? = null

                @SerializedName("rating")
                var rating: String? = null

                @SerializedName("review")
                var review: String? = null

                /**
                 * A String like the other numeric-looking fields here, so it has to be parsed
                 * before any comparison against a count.
                 */
                @SerializedName("redemption_limit")
                var redemptionLimit: String? = null

                /**
                 * An Int that defaults to 0 when the key is absent, the same as the Int fields in
                 * ProductBestSeller.
                 */
                @SerializedName("v_hitch")
                var vHitch: Int = 0

                @SerializedName("current_price_code")
                var currentPriceCode: String? = null

                @SerializedName("current_prd_price_id")
                var currentProductPriceId: String? = null

                @SerializedName("current_unit_price")
                var currentUnitPrice: String? = null

                @SerializedName("currency_code")
                var currencyCode: String? = null
            }
        }

        /**
         * Reuses the type declared in ProfileResponse, so a change there also affects this
         * response.
         */
        @SerializedName("vmorepro")
        var vmorePro: ProfileResponse.Data.VmorePro? = null

        @SerializedName("shortcut_menu")
        var shortcutMenu: ShortcutMenu? = null

        /**
         * A single String, not an object, so its content is left as-is for callers to read.
         */
        @SerializedName("scanner")
        var scanner: String? = null

        /**
         * Wraps the menu list, so reaching the entries takes two null checks:
         * data?.shortcutMenu?.menuList.
         */
        class ShortcutMenu {
            @SerializedName("menu")
            var menuList: List<Menu>? = null

            class Menu {
                @SerializedName("name")
                var name: String? = null

                @SerializedName("avatar")
                var avatar: String? = null

                /**
                 * Each entry carries only a name, an avatar and a url. Any action is decided from
                 * these three Strings by whatever code reads them.
                 */
                @SerializedName("url")
                var url: String? = null
            }
        }
    }

}
