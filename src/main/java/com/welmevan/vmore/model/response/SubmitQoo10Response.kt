/*
 * The data object returns the list of order numbers produced by the submission.
 */
package com.welmevan.vmore.model.response

import com.google.gson.annotations.SerializedName

class SubmitQoo10Response : BaseResponse() {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("order_no")
        var orderNoList: List<String>? = null
    }
}
