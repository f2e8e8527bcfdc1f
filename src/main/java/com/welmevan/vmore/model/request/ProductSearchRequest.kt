/*
 * Single keyword field, and an unset keyword stays null rather than empty.
 */
package com.welmevan.vmore.model.request

import com.google.gson.annotations.SerializedName

/**
 * Search text sent as keyword.
 */
class ProductSearchRequest : BaseRequest() {
    @SerializedName("keyword")
    var keyword: String? = null
}
