/*
 * Sends three deal requests to PromoteInteractor: the deal note, the deal check and the share
 * link. Each result comes back asynchronously to the view. Every call enqueues a ResponseCallback
 * built with the view. Its onSuccess and onError overrides pass the response, which may be null,
 * to the matching view method. The presenter holds no state of its own, so the calls can be made
 * in any order.
 */
package com.welmevan.vmore.screen.landing.deal.online

import com.welmevan.vmore.app.ResponseCallback
import com.welmevan.vmore.interactor.PromoteInteractor
import com.welmevan.vmore.model.response.CheckDealResponse
import com.welmevan.vmore.model.response.DealNoteResponse
import com.welmevan.vmore.model.response.DealShareLinkResponse

class DealDetailActivityPresenterImpl(val view: DealDetailActivityContract.View, private val promoteInteractor: PromoteInteractor) :
        DealDetailActivityContract.Presenter {

    override fun getDealNote(pid: String) {
        // The note result arrives later through this callback. Success and failure each go to a
        // separate view method, and the response is passed on even when it is null.
        promoteInteractor.getDealNote(pid).enqueue(object: ResponseCallback<DealNoteResponse>(view) {
            override fun onSuccess(baseResponse: DealNoteResponse?) {
                view.onGetNoteSuccess(baseResponse)
            }

            override fun onError(baseResponse: DealNoteResponse?) {
                view.onGetNoteFailed(baseResponse)
            }
        })
    }

    override fun checkDeals(pid: String?) {
        promoteInteractor.checkDeals(pid).enqueue(object: ResponseCallback<CheckDealResponse>(view) {
            override fun onSuccess(baseResponse: CheckDealResponse?) {
                view.getCheckDealSuccess(baseResponse)
            }

            override fun onError(baseResponse: CheckDealResponse?) {
                view.getCheckDealError(baseResponse)
            }
        })
    }

    override fun getDealShareLink(pid: String?, title: String?) {
        // This callback also overrides showLoadingState, and its error path reaches no view
        // method. Only a successful share link response is passed to the view.
        promoteInteractor.getDealShareLink(pid, title).enqueue(object: ResponseCallback<DealShareLinkResponse>(view) {
            override fun onSuccess(baseResponse: DealShareLinkResponse?) {
                view.onGetShareLinkSuccess(baseResponse)
            }

            override fun onError(baseResponse: DealShareLinkResponse?) {

            }

            override fun showLoadingState(show: Boolean) {

            }
        })
    }
}
