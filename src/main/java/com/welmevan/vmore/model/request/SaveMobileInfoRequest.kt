/*
 * Request body of device and app details as nullable strings; Gson writes each property under the
 * snake_case key in its annotation, so appsVersion goes out as apps_version.
 */
package com.welmevan.vmore.model.request

import com.google.gson.annotations.SerializedName

class SaveMobileInfoRequest : BaseRequest() {
    @SerializedName("conn_id")
    var connId: String? = null
    @SerializedName("device")
    var device: String? = null
    @SerializedName("apps_version")
    var appsVersion: String? = null
    @SerializedName("os")
    var os: String? = null
    @SerializedName("os_version")
    var osVersion: String? = null
    @SerializedName("manufacture")
    var manufacture: String? = null
    @SerializedName("push_type")
    var pushType: String? = null
}
