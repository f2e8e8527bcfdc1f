/*
 * Same pid and spm pair as the deal and listing bodies, both nullable and starting null.
 */
package com.welmevan.vmore.model.request

import com.google.gson.annotations.SerializedName

/**
 * Product detail keyed by pid, signed with spm.
 */
class ProductRequest : BaseRequest() {
    @SerializedName("pid")
    var pid: String? = null

    @SerializedName("spm")
    var spm: String? = null
}
