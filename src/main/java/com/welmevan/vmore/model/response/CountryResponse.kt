/*
 * Holds the countries parsed by Gson from data.country, each usable as a SelectionItem, and looks
 * up one country by its country_id.
 */
package com.welmevan.vmore.model.response

import com.google.gson.annotations.SerializedName
import com.welmevan.vmore.viewholder.holder.SelectionItem

class CountryResponse : BaseResponse() {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("country")
        var countryList: List<Country>? = null

        /**
         * Returns the first country whose countryId equals id exactly, case-sensitively; a null id
         * matches the first entry with a null countryId, and a null list gives null.
         */
        fun getCountryById(id: String?): Country? {
            return countryList?.firstOrNull {
                it.countryId.equals(id)
            }
        }

        class Country : SelectionItem() {
            @SerializedName("name")
            var name: String? = null

            @SerializedName("currency_code")
            var currencyCode: String? = null

            @SerializedName("code")
            var code: String? = null

            @SerializedName("country_id")
            var countryId: String? = null

            @SerializedName("company_id")
            var companyId: String? = null
        }
    }
}
