/*
 * Login request body. It adds auth type, credentials, push connection and device details to the
 * inherited country and language. Every field starts as null, and Gson writes each one under the
 * key in its SerializedName.
 */
package com.welmevan.vmore.model.request

import com.google.gson.annotations.SerializedName

class LoginRequest : BaseRequest() {
    @SerializedName("auth_type")
    var authType: String? = null

    @SerializedName("nick_name")
    var nickName: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("password")
    var password: String? = null

    @SerializedName("conn_id")
    var connId: String? = null

    @SerializedName("os")
    var os: String? = null

    @SerializedName("os_version")
    var osVersion: String? = null

    @SerializedName("apps_version")
    var appsVersion: String? = null

    @SerializedName("manufacture")
    var manufacture: String? = null

    @SerializedName("device")
    var device: String? = null

    @SerializedName("push_type")
    var pushType: String? = null
}
