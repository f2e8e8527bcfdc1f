/*
 * Reads a data object that holds a single server message under the "msg" key.
 */
package com.welmevan.vmore.model.response

import com.google.gson.annotations.SerializedName

class RequestContactResponse : BaseResponse() {

    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("msg")
        var message: String? = null
    }
}
