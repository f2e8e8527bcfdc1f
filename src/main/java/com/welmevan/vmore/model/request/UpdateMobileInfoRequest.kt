/*
 * Request body pairing a connId with a status, both optional strings.
 */
package com.welmevan.vmore.model.request

import com.google.gson.annotations.SerializedName

class UpdateMobileInfoRequest : BaseRequest() {
    @SerializedName("conn_id")
    var connId: String? = null
    @SerializedName("status")
    var status: String? = null
}
