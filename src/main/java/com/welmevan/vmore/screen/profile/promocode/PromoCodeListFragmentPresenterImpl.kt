/*
 * Loads promo codes one page at a time and hands each result to the view. Each getPromoCodeList
 * call is gated by PagingPresenter's canRequest, and it keeps the Call so it can be cancelled. The
 * callback sets the shared request flag to 1 on start and 0 on finish, and it advances the page
 * after each success.
 */
package com.welmevan.vmore.screen.profile.promocode

import com.welmevan.vmore.app.ResponseCallback
import com.welmevan.vmore.base.BaseView
import com.welmevan.vmore.base.PagingPresenter
import com.welmevan.vmore.interactor.ProfileInteractor
import com.welmevan.vmore.model.response.PromoCodeListResponse
import com.welmevan.vmore.viewholder.holder.PromoCodeHolder

import retrofit2.Call

class PromoCodeListFragmentPresenterImpl(var profileInteractor: ProfileInteractor,
                                         var view: PromoCodeListFragmentContract.View) :
    PagingPresenter(view as BaseView), PromoCodeListFragmentContract.Presenter {

    var promoCodeListRequest: Call<PromoCodeListResponse>? = null

    override fun getPromoCodeList(type: String?) {
        // When canRequest is false, the call returns without notifying the view.
        if (!canRequest()) return

        // The page number is sent as a string, and the Call is kept for cancelRunningRequest.
        promoCodeListRequest = profileInteractor.getPromoCodeList(page.toString(), type)
        promoCodeListRequest?.enqueue(object : ResponseCallback<PromoCodeListResponse>(view as BaseView) {
            override fun onStart() {
                super.onStart()
                request = 1
            }

            override fun onSuccess(baseResponse: PromoCodeListResponse?) {
                val list = ArrayList<PromoCodeHolder>()
                baseResponse?.data?.list?.let {
                    when {
                        // Example: an empty list on page 1 calls emptyData, while an empty list on
                        // page 3 calls noMoreDataOnPage. A null data or list reaches no branch.
                        it.isEmpty() && page == 1 -> view.emptyData()
                        it.isEmpty() -> noMoreDataOnPage()
                        else -> {
                            list.addAll(it)
                            view.getPromoCodeList(list)
                        }
                    }
                }
                // The page advances after every success, including empty or null results.
                page++
            }

            override fun onError(baseResponse: PromoCodeListResponse?) {
                view.onResponseError(baseResponse?.message)
            }

            // Overridden as a no-op, so no loading state is shown for these requests.
            override fun showLoadingState(show: Boolean) {}

            override fun onFinished() {
                super.onFinished()
                request = 0
            }
        })
    }

    override fun noMoreDataOnPage() {
        // The base handling runs first, and then the view is told that nothing more remains.
        super.noMoreDataOnPage()
        view.noMoreData()
    }

    override fun cancelRunningRequest() {
        promoCodeListRequest?.cancel()
    }
}
