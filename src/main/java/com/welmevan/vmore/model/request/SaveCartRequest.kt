/*
 * Four nullable strings, with qty travelling as text like every other field.
 */
package com.welmevan.vmore.model.request

import com.google.gson.annotations.SerializedName

/**
 * Adds a product (pid, signed with spm) to the cart; type is the add-cart action.
 */
class SaveCartRequest : BaseRequest() {
    @SerializedName("pid")
    var pid: String? = null

    @SerializedName("spm")
    var spm: String? = null

    @SerializedName("type")
    var type: String? = null

    /**
     * Nothing here checks that the quantity is numeric or positive.
     */
    @SerializedName("qty")
    var quantity: String? = null
}
