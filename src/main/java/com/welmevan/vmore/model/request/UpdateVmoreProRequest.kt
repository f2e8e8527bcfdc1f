/*
 * Request body with one autoDeduct string under the key auto_deduct.
 */
package com.welmevan.vmore.model.request

import com.google.gson.annotations.SerializedName

class UpdateVmoreProRequest : BaseRequest() {
    @SerializedName("auto_deduct")
    var autoDeduct: String? = null
}
