/*
 * Both fields start null, and that is what lets the same class serve the listing call without
 * naming a product.
 */
package com.welmevan.vmore.model.request

import com.google.gson.annotations.SerializedName

/**
 * Wishlist entry keyed by pid, signed with spm; sent empty for the wishlist listing.
 */
class WishListRequest : BaseRequest() {
    @SerializedName("pid")
    var pid: String? = null

    @SerializedName("spm")
    var spm: String? = null
}
