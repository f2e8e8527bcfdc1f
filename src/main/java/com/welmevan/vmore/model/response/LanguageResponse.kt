/*
 * Maps the language list from data.language, each entry a SelectionItem with name, id, locale and
 * long description.
 */
package com.welmevan.vmore.model.response

import com.google.gson.annotations.SerializedName
import com.welmevan.vmore.viewholder.holder.SelectionItem

class LanguageResponse : BaseResponse() {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("language")
        var languageList: List<Language>? = null

        /**
         * First language whose locale is "en", ignoring case; null when the list is null or holds
         * none.
         */
        val defaultLanguage: Language? get() =
            languageList?.firstOrNull { it.locale.equals("en", true) }

        class Language : SelectionItem() {
            @SerializedName("name")
            var name: String? = null

            @SerializedName("id")
            var id: String? = null

            @SerializedName("locale")
            var locale: String? = null

            @SerializedName("long_desc")
            var longDesc: String? = null
        }
    }
}
