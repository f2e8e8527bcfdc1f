/*
 * Holds the country code list reply, whose entries extend SelectionItem, and offers two ways to
 * pick one entry: the first in the list, or the first whose calling prefix matches.
 */
package com.welmevan.vmore.model.response

import com.google.gson.annotations.SerializedName
import com.welmevan.vmore.viewholder.holder.SelectionItem

class CountryCodeResponse : BaseResponse() {

	@SerializedName("data")
	var data: List<CountryCode>? = null

	/**
	 * Null when data is null or empty.
	 */
	val firstCountryCodeInList: CountryCode?
		get() = data?.firstOrNull()

	class CountryCode : SelectionItem() {

		@SerializedName("prefix_calling_code")
		var prefixCallingCode: String? = null

		@SerializedName("country_id")
		var countryId: String? = null

		@SerializedName("mobile_path")
		var mobilePath: String? = null

		@SerializedName("name")
		var name: String? = null

		@SerializedName("path")
		var path: String? = null

	}

	/**
	 * Returns the first match, so a duplicate prefix resolves to the earliest entry. A null prefix
	 * never matches, because entries with a null prefixCallingCode are skipped, and null data also
	 * gives null.
	 */
	fun getCountryCodeByPrefixNo(prefix: String?): CountryCode? {
		data?.let {
			return it.firstOrNull { item -> item.prefixCallingCode != null && item.prefixCallingCode == prefix }
		}
		return null
	}
}
