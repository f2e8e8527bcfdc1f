/*
 * wallet_type picks the wallet, item_per_page and page step through the results, and date_from and
 * date_to bound them.
 */
package com.welmevan.vmore.model.request

import com.google.gson.annotations.SerializedName

/**
 * Paging and date filters are strings, like the other history requests.
 */
class WalletHistoryRequest : BaseRequest() {
    @SerializedName("wallet_type")
    var walletType: String? = null

    /**
     * Page size and page number are not range-checked here, so zero or negative values pass
     * through unchanged.
     */
    @SerializedName("item_per_page")
    var itemPerPage: String? = null

    @SerializedName("page")
    var page: String? = null

    @SerializedName("date_from")
    var dateFrom: String? = null

    @SerializedName("date_to")
    var dateTo: String? = null
}
