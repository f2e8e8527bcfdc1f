/*
 * Same shape as CheckDealRequest. Only the class differs, so each call keeps its own request type.
 */
package com.welmevan.vmore.model.request

import com.google.gson.annotations.SerializedName

/**
 * Deal note lookup keyed by pid, signed with spm.
 */
class DealNoteRequest : BaseRequest() {
    @SerializedName("pid")
    var pid: String? = null

    @SerializedName("spm")
    var spm: String? = null
}
