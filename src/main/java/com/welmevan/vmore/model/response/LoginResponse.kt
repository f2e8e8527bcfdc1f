/*
 * Only email and token are parsed from data, and Gson ignores any other keys the server sends
 * there.
 */
package com.welmevan.vmore.model.response

import com.google.gson.annotations.SerializedName

/**
 * Returned by both login and sign-up. Data is kept in preferences and the cache as the login
 * profile; its token is sent as the bearer token on later requests.
 */
class LoginResponse : BaseResponse() {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("email")
        var email: String? = null

        /**
         * A nullable string, and nothing here checks that it is non-empty.
         */
        @SerializedName("token")
        var token: String? = null
    }
}
