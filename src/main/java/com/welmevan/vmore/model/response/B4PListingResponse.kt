/*
 * Gson model of a product listing whose data holds a list of Bargain entries with id, title,
 * images, rebate, mobile link and description. Bargain extends B4PListingHolder, so each parsed
 * entry is also that type.
 */
package com.welmevan.vmore.model.response

import com.google.gson.annotations.SerializedName
import com.welmevan.vmore.viewholder.holder.B4PListingHolder

class B4PListingResponse : BaseResponse(){

    @SerializedName("data")
    var data: Data? = null

    /**
     * The empty primary constructor gives Gson a no-argument constructor to create Data with.
     */
    class Data(){
        @SerializedName("products")
        var productList:List<Bargain>?=null
        open class Bargain: B4PListingHolder(){
            @SerializedName("id")
            var id: String? = null
            @SerializedName("title")
            var title: String? = null
            @SerializedName("mobile_img_path")
            var mobileImgPath: String? = null
            @SerializedName("mobile_bg_img_path")
            var mobileBgImgPath: String? = null
            @SerializedName("image_text")
            var imageText: String? = null
            @SerializedName("rebate")
            var rebate: String? = null
            @SerializedName("mobile_url")
            var mobileUrl: String? = null
            @SerializedName("description")
            var description: String? = null
            @SerializedName("seasonal_img")
            var seasonalImg: String? = null
        }
    }



}
