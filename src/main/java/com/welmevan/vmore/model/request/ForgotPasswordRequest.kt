/*
 * A single nullable email field that starts null until the caller sets it.
 */
package com.welmevan.vmore.model.request

import com.google.gson.annotations.SerializedName

/**
 * The email to send the reset to.
 */
class ForgotPasswordRequest : BaseRequest() {
    @SerializedName("email")
    var email: String? = null
}
