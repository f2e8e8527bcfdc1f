/*
 * Just the category pair, without the price and sort filters that ProductListingRequest adds.
 */
package com.welmevan.vmore.model.request

import com.google.gson.annotations.SerializedName

/**
 * Special offers by category (pid, signed with spm).
 */
class SpecialOfferListingRequest : BaseRequest() {
    @SerializedName("pid")
    var pid: String? = null

    @SerializedName("spm")
    var spm: String? = null
}
