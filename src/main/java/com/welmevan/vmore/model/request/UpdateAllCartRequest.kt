/*
 * The property is named productType but is sent as prd_type, and it picks which cart items change.
 */
package com.welmevan.vmore.model.request

import com.google.gson.annotations.SerializedName

/**
 * Checks or unchecks every cart item of one product type; checked is "1" or "0".
 */
class UpdateAllCartRequest : BaseRequest() {
    @SerializedName("prd_type")
    var productType: String? = null

    @SerializedName("checked")
    var checked: String? = null
}
