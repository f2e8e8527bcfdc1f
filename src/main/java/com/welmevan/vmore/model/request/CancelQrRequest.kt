/*
 * Request body carrying raw QR data, plus the inherited country and language.
 */
package com.welmevan.vmore.model.request

import com.google.gson.annotations.SerializedName

class CancelQrRequest: BaseRequest() {
    @SerializedName("qr_data")
    var qrData: String? = null
}
