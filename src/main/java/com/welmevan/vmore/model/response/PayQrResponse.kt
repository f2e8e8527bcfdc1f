/*
 * Reads the balance array from the top level rather than under data; each Balance is a
 * Serializable key, e-wallet type description and value, all strings.
 */
package com.welmevan.vmore.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PayQrResponse : BaseResponse() {
    @SerializedName("balance")
    var balance: List<Balance>? = null

    class Balance : Serializable {
        @SerializedName("key")
        var key: String? = null

        @SerializedName("ewallet_type_desc")
        var eWalletTypeDesc: String? = null

        @SerializedName("value")
        var value: String? = null
    }
}
