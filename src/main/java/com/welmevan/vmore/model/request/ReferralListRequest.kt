/*
 * Paged referral list query with date range, member type and sort filters. All values are nullable
 * strings.
 */
package com.welmevan.vmore.model.request

import com.google.gson.annotations.SerializedName

class ReferralListRequest : BaseRequest() {
    @SerializedName("item_per_page")
    var itemPerPage: String? = null

    @SerializedName("page")
    var page: String? = null

    @SerializedName("date_from")
    var dateFrom: String? = null

    @SerializedName("date_to")
    var dateTo: String? = null

    @SerializedName("member_type")
    var memberType: String? = null

    @SerializedName("sort_field")
    var sortField: String? = null

    /**
     * The property is named sort but is sent under the key sort_sort.
     */
    @SerializedName("sort_sort")
    var sort: String? = null
}
