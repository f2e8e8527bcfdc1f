/*
 * Same shape as StateResponse: each city has a nullable id and name on top of SelectionItem.
 */
package com.welmevan.vmore.model.response

import com.google.gson.annotations.SerializedName
import com.welmevan.vmore.viewholder.holder.SelectionItem

/**
 * The city list sits directly under "data"; each city is a selectable, serializable row.
 */
class CityResponse : BaseResponse() {
    @SerializedName("data")
    var data: List<Data>? = null

    class Data : SelectionItem() {
        /**
         * Kept as text, matching the string city id fields of the request bodies.
         */
        @SerializedName("id")
        var id: String? = null

        @SerializedName("name")
        var name: String? = null
    }
}
