/*
 * The keys are type, item_id and authorised_name, all nullable strings that stay null until the
 * caller fills them.
 */
package com.welmevan.vmore.model.request

import com.google.gson.annotations.SerializedName

/**
 * Delivery details for one purchased item.
 */
class DeliveryOrderRequest : BaseRequest() {
    @SerializedName("type")
    var type: String? = null

    @SerializedName("item_id")
    var itemId: String? = null

    @SerializedName("authorised_name")
    var authorisedName: String? = null
}
