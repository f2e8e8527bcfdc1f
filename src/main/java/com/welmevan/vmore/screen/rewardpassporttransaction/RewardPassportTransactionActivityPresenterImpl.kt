/*
 * Loads the wallet history one page at a time and passes each page to the view. Each call to
 * getWalletHistory returns early unless canRequest() allows it. Otherwise it sends the current
 * page, type, date range and page size through profileInteractor, and the callback calls
 * setRequest(1) on start and setRequest(0) when finished. An empty first page calls emptyData, and
 * an empty later page ends paging through noMoreDataOnPage. The page counter moves on after every
 * successful response.
 */
package com.welmevan.vmore.screen.rewardpassporttransaction

import com.welmevan.vmore.app.ItemPerPage
import com.welmevan.vmore.app.ResponseCallback
import com.welmevan.vmore.base.PagingPresenter
import com.welmevan.vmore.interactor.ProfileInteractor
import com.welmevan.vmore.model.response.WalletHistoryResponse
import com.welmevan.vmore.viewholder.holder.RewardPassportTransactionHolder

import retrofit2.Call

class RewardPassportTransactionActivityPresenterImpl(private val profileInteractor: ProfileInteractor,
                                                     var view: RewardPassportTransactionActivityContract.View)
    : PagingPresenter(view),
    RewardPassportTransactionActivityContract.Presenter {

    /**
     * Holds the last sent call so that cancelRunningRequest can cancel it; each new request
     * replaces it.
     */
    var walletHistoryRequest: Call<WalletHistoryResponse>? = null

    override fun getWalletHistory(type: String?, dateFrom: String?, dateTo: String?) {
        if (!canRequest()) {
            return
        }

        // `page` comes from PagingPresenter, so repeated calls ask for later pages with the same
        // filters.
        walletHistoryRequest = profileInteractor.getWalletHistory(page, type, ItemPerPage.walletHistory, dateFrom, dateTo)
        walletHistoryRequest?.enqueue(object: ResponseCallback<WalletHistoryResponse>(view){
            override fun onStart() {
                super.onStart()
                setRequest(1)
            }

            // The empty body means this callback does nothing when loading is signalled.
            override fun showLoadingState(show: Boolean) {

            }
            override fun onFinished() {
                super.onFinished()
                setRequest(0)
            }

            override fun onSuccess(baseResponse: WalletHistoryResponse?) {
                val statementList: ArrayList<RewardPassportTransactionHolder> = ArrayList()

                when {
                    // Order matters: the page == 1 case must come first, or an empty first result
                    // would be treated as the end of a list.
                    baseResponse?.data?.statement?.isEmpty() == true && page == 1 -> view.emptyData()

                    baseResponse?.data?.statement?.isEmpty() == true -> noMoreDataOnPage()
                    else -> {
                        // A null statement list falls through here, so the view gets no call.
                        if(baseResponse?.data?.statement != null)
                        {
                            statementList.addAll(baseResponse.data?.statement!!)
                            view.onGetWalletHistorySuccess(statementList)
                        }
                    }
                }
                // This runs for empty pages too, so an empty page 1 followed by another request
                // asks for page 2.
                page++

            }

            override fun onError(baseResponse: WalletHistoryResponse?) {
                view.onGetWalletHistoryError(baseResponse)

            }

        })


    }

    /**
     * Runs the base paging bookkeeping and then tells the view that the list has ended.
     */
    override fun noMoreDataOnPage() {
        super.noMoreDataOnPage()
        view.noMoreData()
    }

    override fun cancelRunningRequest() {
        walletHistoryRequest?.cancel()
    }

}
