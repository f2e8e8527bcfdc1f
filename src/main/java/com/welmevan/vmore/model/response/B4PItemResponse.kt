/*
 * Gson model of affiliate listings: data holds a shop list and a travel list, both of
 * AffiliateCategoryShop. Each category carries display fields and a nested list of Affiliate
 * entries with merchant details, a mobile link, rebate values and images. Every field is a
 * nullable string or list, so an absent key leaves null rather than failing the parse.
 */
package com.welmevan.vmore.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class B4PItemResponse : BaseResponse(){


    @SerializedName("data")
    var data: Data? = null

    class Data{
        @SerializedName("prd_affiliate_categories_shop")
        var productAffiliateCategoryShopList:List<AffiliateCategoryShop>?=null
        /**
         * Travel categories reuse the shop category type, so both lists go through the same
         * handling.
         */
        @SerializedName("prd_affiliate_categories_travel")
        var productAffiliateCategoryTravelList:List<AffiliateCategoryShop>?=null
        /**
         * Serializable so a category can be passed between screens. Affiliate is Serializable too,
         * so a category with a non-null affiliateList can be serialized as well.
         */
        class AffiliateCategoryShop:Serializable {
            @SerializedName("id")
            var id: String? = null
            @SerializedName("code")
            var code: String? = null
            @SerializedName("name")
            var name: String? = null
            @SerializedName("img_path")
            var imgPath: String? = null
            @SerializedName("label")
            var label: String? = null
            /**
             * Held as a string, so sorting by it as text would put "10" before "2".
             */
            @SerializedName("seq_no")
            var seqNo: String? = null

            /**
             * The nested affiliates; null when the key is missing, so iterate with a null check.
             */
            @SerializedName("affiliates")
            var affiliateList:List<Affiliate>? = null
            @SerializedName("category_name")
            var categoryName: String? = null
            @SerializedName("mobile_img_path")
            var mobileImgPath: String? = null

            /**
             * Open, so subclasses inherit these Gson field mappings and Serializable.
             */
            open class Affiliate:Serializable{
                @SerializedName("id")
                var id: String? = null
                @SerializedName("merchant_name")
                var merchantName: String? = null
                @SerializedName("prd_category_id")
                var productCategoryId: String? = null
                @SerializedName("mobile_img_path")
                var mobileImgPath: String? = null
                @SerializedName("mobile_url")
                var mobileUrl: String? = null
                @SerializedName("rebate_type")
                var rebateType:String?=null
                @SerializedName("rebate")
                var rebate:String?=null
                @SerializedName("full_description")
                var description: String? = null
                @SerializedName("image_text")
                var imageText: String? = null
                @SerializedName("seasonal_img")
                var seasonalImg: String?=null


            }
        }

    }
}
