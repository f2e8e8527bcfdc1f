/*
 * Gson model of a response whose data holds two optional sections, maintenance and versioning,
 * each with its own title and message. Only the two section classes are Serializable, so either
 * can be passed on alone, but Data cannot.
 */
package com.welmevan.vmore.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AppInfoResponse : BaseResponse() {

    @SerializedName("data")
    var data: Data? = null

    class Data {

        @SerializedName("maintenance")
        var maintenance: Maintenance? = null

        @SerializedName("versioning")
        var versioning: Versioning? = null

        class Maintenance : Serializable {
            /**
             * Parsed as a string, not a boolean, so callers compare its text; it is null when the
             * key is missing.
             */
            @SerializedName("active")
            var active: String? = null
            @SerializedName("title")
            var title: String? = null
            @SerializedName("message")
            var message: String? = null
        }

        class Versioning : Serializable {
            @SerializedName("store_url")
            var storeUrl: String? = null
            @SerializedName("version")
            var version: String? = null
            @SerializedName("title")
            var title: String? = null
            @SerializedName("message")
            var message: String? = null
        }
    }
}
