/*
 * Registration request body. It adds identity, contact, password, language id and device fields to
 * the inherited country and language, all null until set. Gson sends each one under its annotated
 * key rather than its property name.
 */
package com.welmevan.vmore.model.request

import com.google.gson.annotations.SerializedName

class RegisterRequest : BaseRequest() {
    @SerializedName("auth_type")
    var authType: String? = null

    @SerializedName("nick_name")
    var nickName: String? = null

    @SerializedName("display_name")
    var displayName: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("mobile_no")
    var mobileNo: String? = null

    /**
     * Sent as prefix_calling_code, not under the property name.
     */
    @SerializedName("prefix_calling_code")
    var mobilePrefixCode: String? = null

    @SerializedName("password")
    var password: String? = null

    /**
     * Both password fields are sent as given; nothing in this class checks that they match.
     */
    @SerializedName("confirm_password")
    var confirmPassword: String? = null

    /**
     * Sent as lang_id, separate from the inherited lang_code that BaseRequest fills from the
     * cached language.
     */
    @SerializedName("lang_id")
    var langId: String? = null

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
