/*
 * Reads a QR generation reply whose error id comes from "err_id" and whose data lists generated
 * paths.
 */
package com.welmevan.vmore.model.response

import com.google.gson.annotations.SerializedName

class QrGenerateResponse : BaseResponse() {

    @SerializedName("err_id")
    override var err: Int? = null

    @SerializedName("data")
    var data: List<Data>? = null

    class Data {
        @SerializedName("pathTo")
        var pathTo: String? = null
    }

}
