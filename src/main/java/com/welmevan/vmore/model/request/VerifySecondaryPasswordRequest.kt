/*
 * Request body carrying one secondaryPassword string, sent under secondary_password.
 */
package com.welmevan.vmore.model.request

import com.google.gson.annotations.SerializedName

class VerifySecondaryPasswordRequest : BaseRequest() {
    @SerializedName("secondary_password")
    var secondaryPassword: String? = null
}
