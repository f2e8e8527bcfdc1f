/*
 * Paged purchase history query adding product type, status, sort and exclusion filters. All values
 * are nullable strings sent under their annotated keys.
 */
package com.welmevan.vmore.model.request

import com.google.gson.annotations.SerializedName

class PurchaseHistoryRequest : BaseRequest() {
    @SerializedName("item_per_page")
    var itemPerPage: String? = null

    @SerializedName("page")
    var page: String? = null

    @SerializedName("prd_type")
    var prdType: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("sort_field")
    var sortField: String? = null

    /**
     * Gson uses the annotation, so this is sent as sort_sort.
     */
    @SerializedName("sort_sort")
    var sortSort: String? = null

    @SerializedName("exclude_aim")
    var excludeAim: String? = null
}
