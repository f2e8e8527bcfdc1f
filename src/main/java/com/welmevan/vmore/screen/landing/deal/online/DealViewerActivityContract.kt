/*
 * Contract between the deal viewer screen and its presenter: the view requests verification by
 * deal id, and the presenter reports back through one success and one failure callback.
 */
package com.welmevan.vmore.screen.landing.deal.online

import com.welmevan.vmore.base.BaseView
import com.welmevan.vmore.model.response.DealVerificationResponse

interface DealViewerActivityContract {

    interface Presenter {
        fun getVerification(pid: String?)
    }

    interface View : BaseView {
        fun onGetVerificationSuccess(dealVerificationResponse: DealVerificationResponse?)
        fun onGetVerificationFailed(dealVerificationResponse: DealVerificationResponse?)
    }

}
