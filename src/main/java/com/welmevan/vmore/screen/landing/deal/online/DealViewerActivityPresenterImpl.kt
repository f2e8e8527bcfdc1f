/*
 * Presenter that queues the verification request through PromoteInteractor and passes the result
 * to the view as exactly one of two callbacks.
 */
package com.welmevan.vmore.screen.landing.deal.online

import com.welmevan.vmore.app.ResponseCallback
import com.welmevan.vmore.interactor.PromoteInteractor
import com.welmevan.vmore.model.response.DealVerificationResponse

class DealViewerActivityPresenterImpl(val view: DealViewerActivityContract.View, private val promoteInteractor: PromoteInteractor) : DealViewerActivityContract.Presenter {

    override fun getVerification(pid: String?) {
        promoteInteractor.getVerification(pid).enqueue(object : ResponseCallback<DealVerificationResponse>(view) {
            override fun onSuccess(baseResponse: DealVerificationResponse?) {
                // A response the callback counts as successful is still reported as a failure when
                // data.error equals "1"; every other success, including a null body, counts as
                // verified.
                if (baseResponse?.data?.error == "1") {
                    view.onGetVerificationFailed(baseResponse)
                } else {
                    view.onGetVerificationSuccess(baseResponse)
                }
            }

            override fun onError(baseResponse: DealVerificationResponse?) {
                view.onGetVerificationFailed(baseResponse)
            }

        })
    }

}
