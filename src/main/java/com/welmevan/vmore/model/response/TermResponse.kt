/*
 * Parses terms content: data holds a list of Terms entries, and callers wanting a single entry
 * read the term property instead of indexing the list.
 */
package com.welmevan.vmore.model.response

import com.google.gson.annotations.SerializedName

class TermResponse : BaseResponse() {

    @SerializedName("data")
    var data: Data? = null

    class Data {

        @SerializedName("terms")
        var termList: List<Terms>? = null

        /**
         * Evaluated on every access. Returns the first entry, or null when termList is null or
         * empty, and ignores any later entries.
         */
        val term get() = termList?.firstOrNull()

        class Terms {

            @SerializedName("company_id")
            var companyId: String? = null

            @SerializedName("content")
            var content: String? = null

            @SerializedName("google_addr")
            var googleAddr: String? = null

            @SerializedName("id")
            var id: String? = null

            @SerializedName("menu_name")
            var menuName: String? = null

            @SerializedName("page")
            var page: String? = null

            @SerializedName("status")
            var status: String? = null

        }

    }

}
