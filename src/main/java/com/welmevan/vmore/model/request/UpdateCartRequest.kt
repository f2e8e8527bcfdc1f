/*
 * Property names differ from their keys here: cartId goes out as prd_cart_id and quantity as qty.
 */
package com.welmevan.vmore.model.request

import com.google.gson.annotations.SerializedName

/**
 * Updates one cart item; action "remove" deletes it, an empty action updates it.
 */
class UpdateCartRequest : BaseRequest() {
    @SerializedName("prd_cart_id")
    var cartId: String? = null

    @SerializedName("action")
    var action: String? = null

    /**
     * checked is text, not a Boolean.
     */
    @SerializedName("checked")
    var checked: String? = null

    @SerializedName("qty")
    var quantity: String? = null
}
