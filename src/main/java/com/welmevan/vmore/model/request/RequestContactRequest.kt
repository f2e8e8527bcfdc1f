/*
 * Request body with three optional strings, contactUsername, tsId and content; any field left
 * unset stays null.
 */
package com.welmevan.vmore.model.request

import com.google.gson.annotations.SerializedName

class RequestContactRequest : BaseRequest() {
    @SerializedName("contactUsername")
	var contactUsername: String? = null
    @SerializedName("tsid")
	var tsId: String? = null
    @SerializedName("content")
    var content: String? = null
}
