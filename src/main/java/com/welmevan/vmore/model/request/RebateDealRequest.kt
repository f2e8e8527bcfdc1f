/*
 * Rebate deal request pairing product ids (pid, spm) with an auth type, auth code and prefix code.
 */
package com.welmevan.vmore.model.request

import com.google.gson.annotations.SerializedName

class RebateDealRequest : BaseRequest() {
    @SerializedName("pid")
    var pid: String? = null

    @SerializedName("spm")
    var spm: String? = null

    @SerializedName("prefix_code")
    var prefixCode: String? = null

    @SerializedName("auth_type")
    var authType: String? = null

    @SerializedName("auth_code")
    var authCode: String? = null
}
