/*
 * Paged promo code query. Page, size, date range and status are all kept as nullable strings and
 * sent under their annotated keys.
 */
package com.welmevan.vmore.model.request

import com.google.gson.annotations.SerializedName

class PromoCodeListRequest : BaseRequest() {

    @SerializedName("item_per_page")
    var itemPerPage: String? = null

    @SerializedName("page")
    var page: String? = null

    @SerializedName("date_from")
    var dateFrom: String? = null

    @SerializedName("date_to")
    var dateTo: String? = null

    @SerializedName("status")
    var status: String? = null

}
