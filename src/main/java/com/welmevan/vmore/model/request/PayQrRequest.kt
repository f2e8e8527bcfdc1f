/*
 * Same fields as ScanQrRequest: the member is named by both username and email, alongside the
 * scanned qr_data.
 */
package com.welmevan.vmore.model.request

import com.google.gson.annotations.SerializedName

/**
 * QR payment by the signed-in member; qr_data is the scanned payload.
 */
class PayQrRequest : BaseRequest() {
    @SerializedName("username")
    var username: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("qr_data")
    var qrData: String? = null
}
