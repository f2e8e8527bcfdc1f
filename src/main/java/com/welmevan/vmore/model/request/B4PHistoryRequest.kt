/*
 * All three filters start null, and callers fill in only the ones they use before the body is
 * serialized.
 */
package com.welmevan.vmore.model.request

import com.google.gson.annotations.SerializedName

/**
 * Shopping or travel history filter; type tells the two apart.
 */
class B4PHistoryRequest : BaseRequest() {
    @SerializedName("status")
    var status: String? = null

    @SerializedName("sort_by")
    var sortBy: String? = null

    @SerializedName("type")
    var type: String? = null
}
