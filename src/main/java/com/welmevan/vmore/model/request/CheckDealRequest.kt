/*
 * Uses the same pid and spm pair as the other deal lookups, and both start null.
 */
package com.welmevan.vmore.model.request

import com.google.gson.annotations.SerializedName

/**
 * Deal check keyed by pid, signed with spm.
 */
class CheckDealRequest : BaseRequest() {
    @SerializedName("pid")
    var pid: String? = null

    @SerializedName("spm")
    var spm: String? = null
}
