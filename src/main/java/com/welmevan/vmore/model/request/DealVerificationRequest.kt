/*
 * Identical in shape to the deal note and deal check bodies, and both pid and spm start null.
 */
package com.welmevan.vmore.model.request

import com.google.gson.annotations.SerializedName

/**
 * Deal verification lookup keyed by pid, signed with spm.
 */
class DealVerificationRequest : BaseRequest() {
    @SerializedName("pid")
    var pid: String? = null

    @SerializedName("spm")
    var spm: String? = null
}
