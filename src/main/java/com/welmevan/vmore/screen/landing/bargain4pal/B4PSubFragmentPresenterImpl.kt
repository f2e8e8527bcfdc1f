/*
 * Loads the paged bargain product listing for a category and passes the results to the view. Each
 * call asks the interactor for the current page and keeps the call so it can be cancelled, and the
 * paging base decides whether another request may start. On success the page number goes up by
 * one, so the next call fetches the following page. An empty first page shows the empty state,
 * while an empty later page reports that no more data is left.
 */
package com.welmevan.vmore.screen.landing.bargain4pal

import com.welmevan.vmore.app.ResponseCallback
import com.welmevan.vmore.base.PagingPresenter
import com.welmevan.vmore.interactor.ProductInteractor
import com.welmevan.vmore.model.response.B4PListingResponse
import com.welmevan.vmore.viewholder.holder.B4PListingHolder

import retrofit2.Call

class B4PSubFragmentPresenterImpl(
    private val productInteractor: ProductInteractor,
    var view: B4PSubFragmentContract.View
) :
    PagingPresenter(view), B4PSubFragmentContract.Presenter {

    /**
     * Holds only the most recent call, so cancelling reaches just the latest request.
     */
    var b4PListingRequest: Call<B4PListingResponse>? = null

    override fun getB4PListing(categoryId: String?) {
        // A null or blank category makes no request and shows the empty state at once.
        if (!categoryId.isNullOrBlank()) {
            if (!canRequest()) return
            b4PListingRequest = productInteractor.getB4PListing(getPage(), categoryId)
            b4PListingRequest?.enqueue(object : ResponseCallback<B4PListingResponse>(view) {
                override fun onStart() {
                    super.onStart()
                    // The request flag is set to 1 when the call starts and back to 0 in
                    // onFinished, which brackets the call.
                    setRequest(1)
                }

                override fun showLoadingState(show: Boolean) {}

                override fun onSuccess(baseResponse: B4PListingResponse?) {
                    val list = ArrayList<B4PListingHolder>()
                    // A missing data block, a null list and an empty list are all treated as no
                    // results.
                    if (baseResponse?.data?.productList == null || baseResponse.data?.productList?.isEmpty() == true) {
                        if (getPage() == 1) {
                            view.emptyData()
                        } else {
                            noMoreDataOnPage()
                        }
                    } else {
                        baseResponse.data?.productList?.let {
                            list.addAll(it)
                            view.showList(list)
                        }
                    }
                    // The page advances on every success, even an empty one; for example, an empty
                    // page 1 shows the empty state and leaves the page at 2.
                    setPage(getPage() + 1)
                }

                override fun onError(baseResponse: B4PListingResponse?) {}

                override fun onFinished() {
                    super.onFinished()
                    setRequest(0)
                }
            })
        } else {
            view.emptyData()
        }
    }

    override fun cancelRunningRequest() {
        // Does nothing if no listing call was ever made.
        b4PListingRequest?.cancel()
    }

    override fun noMoreDataOnPage() {
        super.noMoreDataOnPage()
        view.noMoreData()
    }
}
