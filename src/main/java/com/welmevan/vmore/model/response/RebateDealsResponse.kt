/*
 * Data has no fields, so any "data" object deserializes empty.
 */
package com.welmevan.vmore.model.response

import com.google.gson.annotations.SerializedName

class RebateDealsResponse : BaseResponse() {

    @SerializedName("data")
    var data: Data? = null

    class Data

}
