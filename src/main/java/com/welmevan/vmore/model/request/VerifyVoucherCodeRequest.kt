/*
 * Request body with one voucherCode, mapped to the key voucher_code.
 */
package com.welmevan.vmore.model.request

import com.google.gson.annotations.SerializedName

class VerifyVoucherCodeRequest : BaseRequest() {
    @SerializedName("voucher_code")
    var voucherCode: String? = null
}
