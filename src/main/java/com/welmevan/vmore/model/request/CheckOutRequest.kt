/*
 * Checkout request adding aid and spm to the inherited country and language.
 */
package com.welmevan.vmore.model.request

import com.google.gson.annotations.SerializedName

class CheckOutRequest : BaseRequest() {
    @SerializedName("aid")
    var aid: String? = null

    @SerializedName("spm")
    var spm: String? = null
}
