/*
 * Same pid and spm pair as the product and deal lookups, and both start null.
 */
package com.welmevan.vmore.model.request

import com.google.gson.annotations.SerializedName

/**
 * Terms lookup keyed by pid, signed with spm.
 */
class TermRequest : BaseRequest() {
    @SerializedName("pid")
    var pid: String? = null

    @SerializedName("spm")
    var spm: String? = null
}
