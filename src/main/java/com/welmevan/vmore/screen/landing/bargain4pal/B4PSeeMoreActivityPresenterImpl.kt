/*
 * Loads special-offer products one page at a time and hands them to the view.
 * getSpecialOfferListing requests the current page and keeps the Call so cancelRunningRequest can
 * cancel it. Its callback then either shows the items, shows the empty state or signals the end of
 * the list.
 */
package com.welmevan.vmore.screen.landing.bargain4pal

import com.welmevan.vmore.app.ResponseCallback
import com.welmevan.vmore.base.PagingPresenter
import com.welmevan.vmore.interactor.ProductInteractor
import com.welmevan.vmore.model.response.SpecialOfferListingResponse
import com.welmevan.vmore.viewholder.holder.B4PListingHolder
import retrofit2.Call

class B4PSeeMoreActivityPresenterImpl(private val productInteractor: ProductInteractor,
                                      var view: B4PSeeMoreActivityContract.View) : PagingPresenter(view), B4PSeeMoreActivityContract.Presenter {

    var specialOfferListingRequest: Call<SpecialOfferListingResponse>? = null

    override fun getSpecialOfferListing(categoryId: String?) {
        // Returns without a call when the PagingPresenter base says no request may start;
        // setRequest(1) in onStart and setRequest(0) in onFinished bracket each call.
        if (!canRequest()) return
        specialOfferListingRequest = productInteractor.getSpecialOfferListing(page, categoryId)
        specialOfferListingRequest?.enqueue(object : ResponseCallback<SpecialOfferListingResponse>(view){
            override fun onStart() {
                super.onStart()
                setRequest(1)
            }

            override fun onSuccess(baseResponse: SpecialOfferListingResponse?) {
                val mList = ArrayList<B4PListingHolder>()
                // A null or empty list means no items: on page 1 the screen shows its empty state,
                // and on any later page the end of paging is signalled.
                if (null == baseResponse?.data?.productList || (baseResponse.data != null && baseResponse.data!!.productList!!.isEmpty())) {
                    if (page == 1) {
                        view.emptyData()
                    } else {
                        noMoreDataOnPage()
                    }

                } else {
                    baseResponse.data?.productList?.let {
                        mList.addAll(baseResponse.data?.productList as Collection<B4PListingHolder>)
                        view.showList(mList)
                    }
                }

                // The page advances after every success, even an empty one, so page 1 with no
                // items leaves page at 2; onError leaves it unchanged.
                page++
            }

            override fun onError(baseResponse: SpecialOfferListingResponse?) {
            }

            override fun onFinished() {
                super.onFinished()
                setRequest(0)
            }

            override fun showLoadingState(isLoading: Boolean) {
            }
        })
    }

    override fun cancelRunningRequest() {
        specialOfferListingRequest?.cancel()
    }

    override fun noMoreDataOnPage() {
        super.noMoreDataOnPage()
        view.noMoreData()
    }
}
