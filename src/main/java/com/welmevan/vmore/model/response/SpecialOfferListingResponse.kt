/*
 * Lists special-offer products whose items extend B4PListingResponse's bargain model with a full
 * description and an offer link.
 */
package com.welmevan.vmore.model.response

import com.google.gson.annotations.SerializedName

class SpecialOfferListingResponse : BaseResponse() {
    @SerializedName("data")
    var data: Data? = null

    class Data {

        @SerializedName("products")
        var productList: List<ProductB4PSpecialOffers>? = null

        class ProductB4PSpecialOffers : B4PListingResponse.Data.Bargain() {
            @SerializedName("full_description")
            var fullDescription: String? = null
                get() {
                    // Falls back to the inherited description when the JSON value is null, empty
                    // or only whitespace.
                    return if (field.isNullOrBlank()) description else field
                }

            @SerializedName("offer_url")
            var url: String? = null
        }
    }
}
