/*
 * A titled list of member types, each a pair of a key and a display name.
 */
package com.welmevan.vmore.model.response

import com.google.gson.annotations.SerializedName

class MemberTypeResponse : BaseResponse() {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("title")
        var title: String? = null

        /**
         * Null when the key is absent, while an empty JSON array gives an empty list instead.
         */
        @SerializedName("member_type")
        var memberType: List<MemberType>? = null

        /**
         * key is the filter value sent back to the server, name the text shown.
         */
        class MemberType {
            @SerializedName("key")
            var key: String? = null

            @SerializedName("name")
            var name: String? = null
        }
    }
}
