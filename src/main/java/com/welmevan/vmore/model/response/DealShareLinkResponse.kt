/*
 * Carries the share_url string returned under data for a deal's share link.
 */
package com.welmevan.vmore.model.response

import com.google.gson.annotations.SerializedName

class DealShareLinkResponse : BaseResponse() {

    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("share_url")
        var shareUrl: String? = null
    }
}
