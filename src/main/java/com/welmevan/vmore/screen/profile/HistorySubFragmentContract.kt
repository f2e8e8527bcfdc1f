/*
 * Defines how a history tab and its presenter talk. The view asks for pages and download-status
 * updates, and the presenter answers through the View callbacks for rows, errors, end of data and
 * empty results.
 */
package com.welmevan.vmore.screen.profile

import com.welmevan.vmore.base.BaseView
import com.welmevan.vmore.model.response.PurchaseHistoryResponse
import com.welmevan.vmore.viewholder.holder.HistoryHolder

interface HistorySubFragmentContract {

    interface View: BaseView {

        fun getPurchaseHistorySuccess(list: List<HistoryHolder>?)

        fun onResponseError(msg: String?)

        fun noMoreData()

        fun emptyData()

        fun onUpdateDownloadStatusSuccess(downloadLink: String?)

        fun onUpdateDownloadStatusError(msg: String?)
    }

    interface Presenter {

        /**
         * Every filter is nullable and is passed through as the caller gives it.
         */
        fun getPurchaseHistory(prdType: String?,
                               status: String?,
                               sortField: String?,
                               sort: String?)

        fun updateDownloadStatus(product: PurchaseHistoryResponse.Data.List.ProductList?)
    }
}
