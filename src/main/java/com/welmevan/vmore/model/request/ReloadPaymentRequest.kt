/*
 * Request body carrying one prdMasterId, sent under the key prd_master_id.
 */
package com.welmevan.vmore.model.request

import com.google.gson.annotations.SerializedName

class ReloadPaymentRequest : BaseRequest() {
    @SerializedName("prd_master_id")
    var prdMasterId: String? = null
}
