/*
 * Request body holding one pid, sent under the same key.
 */
package com.welmevan.vmore.model.request

import com.google.gson.annotations.SerializedName

class ReviewListingRequest : BaseRequest() {
    @SerializedName("pid")
    var pid: String? = null
}
