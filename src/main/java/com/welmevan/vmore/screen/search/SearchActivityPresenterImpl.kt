/*
 * Runs paged product searches for the search screen. searchProduct returns early unless
 * canRequest() allows it. Otherwise it sends the keyword and the current page through
 * productInteractor, and calls setRequest(1) on start and setRequest(0) when finished. A
 * successful response goes to the view as results, an empty first result, or the end of the list,
 * and the page counter then moves on.
 */
package com.welmevan.vmore.screen.search

import com.welmevan.vmore.app.ResponseCallback
import com.welmevan.vmore.base.PagingPresenter
import com.welmevan.vmore.interactor.ProductInteractor
import com.welmevan.vmore.model.response.ProductSearchResponse
import com.welmevan.vmore.viewholder.holder.SearchHolder

import retrofit2.Call

class SearchActivityPresenterImpl(private val productInteractor: ProductInteractor,
                                  var mView: SearchActivityContract.View)
    : PagingPresenter(mView),
    SearchActivityContract.Presenter {

    /**
     * Stores the in-flight search call so that cancelRunningRequest can stop it; each search
     * replaces it.
     */
    var searchInteractor: Call<ProductSearchResponse>? = null

    override fun searchProduct(key: String?) {
        if (!canRequest()) {
            return
        }

        searchInteractor = productInteractor.searchProduct(key, page)

        searchInteractor?.enqueue(object : ResponseCallback<ProductSearchResponse>(mView) {
            override fun onStart() {
                super.onStart()
                setRequest(1)
            }

            override fun onFinished() {
                super.onFinished()
                setRequest(0)
            }

            override fun onSuccess(baseResponse: ProductSearchResponse?) {
                val searchList: ArrayList<SearchHolder> = ArrayList()
                // An empty page 1 means nothing matched, while an empty later page only means
                // earlier pages held every result.
                if (baseResponse?.isEmptyList() == true) {
                    if (page == 1) {
                        mView.emptyResult()
                    } else {
                        noMoreDataOnPage()
                    }
                } else {
                    // A missing data or resultList sends nothing to the view, but the page still
                    // moves on.
                    baseResponse?.data?.resultList?.let {
                        searchList.addAll(it)
                        mView.showSearchResult(searchList)
                    }
                }
                // Moves on after every successful response, so the next onEndOfList asks for the
                // following page.
                page++

            }

            // Errors reach the view as failed connections do, and setRequest(0) in onFinished keeps
            // paging usable.
            override fun onError(baseResponse: ProductSearchResponse?) {
                onResponseError()
            }
        })
    }

    /**
     * Runs the base paging bookkeeping and then lets the view drop its loading row.
     */
    override fun noMoreDataOnPage() {
        super.noMoreDataOnPage()
        mView.noMoreDataOnPage()
    }

    override fun cancelRunningRequest() {
        searchInteractor?.cancel()
    }

}
