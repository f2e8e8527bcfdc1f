/*
 * Identifies the member by username and the device by device_id, while source is a free string the
 * caller sets.
 */
package com.welmevan.vmore.model.request

import com.google.gson.annotations.SerializedName

/**
 * Event QR check-in for the signed-in member.
 */
class EventQrRequest : BaseRequest() {
    @SerializedName("username")
    var userName: String? = null

    @SerializedName("device_id")
    var deviceId: String? = null

    @SerializedName("source")
    var source: String? = null
}
