/*
 * Share-link request adding pid, spm and title to the inherited base fields.
 */
package com.welmevan.vmore.model.request

import com.google.gson.annotations.SerializedName

class DealShareLinkRequest : BaseRequest() {

    @SerializedName("pid")
    var pid : String? = null

    @SerializedName("spm")
    var spm : String? = null

    @SerializedName("title")
    var title: String? = null
}
