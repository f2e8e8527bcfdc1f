/*
 * Its data reports a balance with total in and total out, all kept as strings rather than numbers.
 */
package com.welmevan.vmore.model.response

import com.google.gson.annotations.SerializedName

class VerifySecondaryPasswordResponse : BaseResponse() {

    @SerializedName("data")
    var data: Data? = null

    class Data {

        @SerializedName("balance")
        var balance: String? = null

        @SerializedName("total_in")
        var totalIn: String? = null

        @SerializedName("total_out")
        var totalOut: String? = null

    }
}
