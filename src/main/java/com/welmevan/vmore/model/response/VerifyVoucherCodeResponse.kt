/*
 * Parses one voucher's code, type, amount and currency under data, each a nullable string.
 */
package com.welmevan.vmore.model.response

import com.google.gson.annotations.SerializedName

class VerifyVoucherCodeResponse : BaseResponse() {
    @SerializedName("data")
    var data: Data? = null

    /**
     * amount is kept as text; voucherType "free_coffee" is counted apart from the other types.
     */
    class Data {
        @SerializedName("voucher_code")
        var voucherCode: String? = null

        @SerializedName("voucher_type")
        var voucherType: String? = null

        @SerializedName("amount")
        var amount: String? = null

        /**
         * currency_code belongs with amount, and neither is converted to a number here.
         */
        @SerializedName("currency_code")
        var currencyCode: String? = null
    }
}
