/*
 * Loads the user's purchase history page by page and reports download-count updates to the view.
 * getPurchaseHistory is gated by canRequest from PagingPresenter, keeps its Retrofit call in
 * purchaseHistoryRequest for cancelRunningRequest, and sets the shared request field to 1 on start
 * and 0 on finish. A successful page goes to an empty state, a no-more-data signal or an append,
 * and then page advances.
 */
package com.welmevan.vmore.screen.profile

import com.welmevan.vmore.app.ItemPerPage
import com.welmevan.vmore.app.ResponseCallback
import com.welmevan.vmore.base.BaseView
import com.welmevan.vmore.base.PagingPresenter
import com.welmevan.vmore.interactor.ProfileInteractor
import com.welmevan.vmore.model.response.BaseResponse
import com.welmevan.vmore.model.response.PurchaseHistoryResponse
import com.welmevan.vmore.viewholder.holder.HistoryHolder
import retrofit2.Call

class HistorySubFragmentPresenterImpl(private val profileInteractor: ProfileInteractor, var view: HistorySubFragmentContract.View) : PagingPresenter(view), HistorySubFragmentContract.Presenter {

    /**
     * Holds only the most recent history call; each getPurchaseHistory replaces it, and the
     * update-download call is never stored here.
     */
    var purchaseHistoryRequest: Call<PurchaseHistoryResponse>? = null

    override fun getPurchaseHistory(prdType: String?, status: String?, sortField: String?, sort: String?) {
        if (!canRequest()) return
        // Pages are fixed at ItemPerPage.purchaseHistoryList items; page is the current page
        // number from PagingPresenter and is advanced only after a successful response.
        purchaseHistoryRequest = profileInteractor.getPurchaseHistory(prdType, status, sortField, sort, page, ItemPerPage.purchaseHistoryList)
        // The view is cast to BaseView for the callback, so a view that does not implement
        // BaseView fails here with a ClassCastException.
        purchaseHistoryRequest?.enqueue(object : ResponseCallback<PurchaseHistoryResponse>(view as BaseView) {
            override fun onStart() {
                super.onStart()
                request = 1
            }

            override fun onSuccess(baseResponse: PurchaseHistoryResponse?) {
                // A fresh list is built for each response, so the view receives only this page's
                // items, not the accumulated history.
                val historyList = mutableListOf<HistoryHolder>()
                baseResponse?.data?.list?.let {
                    when {
                        /*
                            case 1: When listed is EMPTY **first time** => show empty
                         */
                        it.isEmpty() && page == 1 -> view.emptyData()

                        /*
                            case 2: When listed is EMPTY **not first time** => mark that listView has no more data on current page
                         */
                        it.isEmpty() -> noMoreDataOnPage()

                        /*
                            case 3: When listed is **NOT EMPTY** => add to current list
                         */
                        else -> {
                            historyList.addAll(it)
                            view.getPurchaseHistorySuccess(historyList)
                        }
                    }
                }
                // Runs after every success, including an empty list or a null data or list, which
                // skip all three branches; e.g. an empty page 3 calls noMoreDataOnPage and page
                // becomes 4.
                page++
            }

            override fun showLoadingState(show: Boolean) {
            }

            override fun onError(baseResponse: PurchaseHistoryResponse?) {
                view.onResponseError(baseResponse?.message)
            }

            override fun onFinished() {
                super.onFinished()
                request = 0
            }
        })
    }

    override fun updateDownloadStatus(product: PurchaseHistoryResponse.Data.List.ProductList?) {
        profileInteractor.updateDownloadQty(product).enqueue(object : ResponseCallback<BaseResponse>(view as BaseView) {
            override fun onSuccess(baseResponse: BaseResponse?) {
                // Reports the product's download link, or null when product is null, once the
                // server accepts the update.
                view.onUpdateDownloadStatusSuccess(product?.downloadLink)
            }

            override fun onError(baseResponse: BaseResponse?) {
                view.onUpdateDownloadStatusError(baseResponse?.message)
            }
        })
    }

    override fun noMoreDataOnPage() {
        // Keeps PagingPresenter's own handling, then tells the view there is nothing more to load.
        super.noMoreDataOnPage()
        view.noMoreData()
    }

    override fun cancelRunningRequest() {
        purchaseHistoryRequest?.cancel()
    }
}
