/*
 * Only pid and spm identify the category, and the other three fields refine the listing.
 */
package com.welmevan.vmore.model.request

import com.google.gson.annotations.SerializedName

/**
 * Listing by category (pid, signed with spm), with optional price bounds and sort.
 */
class ProductListingRequest : BaseRequest() {
    @SerializedName("pid")
    var pid: String? = null

    @SerializedName("spm")
    var spm: String? = null

    /**
     * The price bounds travel as strings, not numbers, so no range check happens here and a min
     * above the max is passed on unchanged.
     */
    @SerializedName("min_price")
    var minPrice: String? = null

    @SerializedName("max_price")
    var maxPrice: String? = null

    @SerializedName("sort")
    var sort: String? = null
}
