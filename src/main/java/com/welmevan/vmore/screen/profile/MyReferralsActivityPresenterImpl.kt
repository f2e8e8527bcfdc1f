/*
 * Loads the referral list one page at a time and reports it to the view. The paging state and
 * request gate come from PagingPresenter: `canRequest()` must pass before a call is made, the
 * callback flags the request as running and then finished, and `page` goes into the query. After
 * each successful response, the view first gets the whole response, then exactly one of three
 * things: empty data, no more data, or the new rows. The last Retrofit call is kept so the screen
 * can cancel it.
 */
package com.welmevan.vmore.screen.profile

import com.welmevan.vmore.app.ResponseCallback
import com.welmevan.vmore.base.PagingPresenter
import com.welmevan.vmore.interactor.ProfileInteractor
import com.welmevan.vmore.model.response.ReferralListResponse
import com.welmevan.vmore.viewholder.holder.MyReferralsHolder
import retrofit2.Call

class MyReferralsActivityPresenterImpl(
    private val profileInteractor: ProfileInteractor,
    var view: MyReferralsActivityContract.View
) : PagingPresenter(view), MyReferralsActivityContract.Presenter {

    /**
     * Holds only the most recent call, replaced on each request, so `cancelRunningRequest` can
     * reach it.
     */
    var referralListRequest: Call<ReferralListResponse>? = null

    override fun getReferralList(
        memberType: String?,
        dateFrom: String?,
        dateTo: String?,
        sortField: String?,
        sort: String?
    ) {
        // Returns early with no call when the base presenter reports it cannot request.
        if (!canRequest()) return

        referralListRequest = profileInteractor.getReferralList(
            memberType,
            dateFrom,
            dateTo,
            page.toString(),
            sortField,
            sort
        )

        referralListRequest?.enqueue(object : ResponseCallback<ReferralListResponse>(view) {
            override fun showLoadingState(show: Boolean) {
            }

            override fun onStart() {
                super.onStart()
                // 1 marks a request as running
                setRequest(1)
            }

            override fun onFinished() {
                super.onFinished()
                // 0 marks the request as finished
                setRequest(0)
            }

            override fun onSuccess(baseResponse: ReferralListResponse?) {
                val referrals = ArrayList<MyReferralsHolder>()

                // The view gets the full response, even null, before the list is checked.
                view.getReferralDetails(baseResponse)

                // With a null response, data or list, no branch runs, and the view gets no list
                // callback.
                baseResponse?.data?.list?.let {
                    when {
                        // An empty first page means there are no referrals at all. An empty later
                        // page, for example page 3, goes to `noMoreDataOnPage` instead.
                        it.isEmpty() && page == 1 -> {
                            view.emptyData()
                        }

                        it.isEmpty() -> noMoreDataOnPage()

                        else -> {
                            referrals.addAll(it)
                            view.getReferralListSuccess(baseResponse.data?.memberType, referrals)
                        }
                    }
                }

                // The page advances after every successful response, whether or not it had rows.
                // After page 1 loads, the next call asks for page 2.
                page++
            }

            override fun onError(baseResponse: ReferralListResponse?) {
                view.getReferralListError(baseResponse?.message)
            }
        })
    }

    /**
     * Runs the base paging handling first, then tells the view to stop asking for more.
     */
    override fun noMoreDataOnPage() {
        super.noMoreDataOnPage()
        view.noMoreData()
    }

    /**
     * Does nothing if no request has been made yet.
     */
    override fun cancelRunningRequest() {
        referralListRequest?.cancel()
    }
}
