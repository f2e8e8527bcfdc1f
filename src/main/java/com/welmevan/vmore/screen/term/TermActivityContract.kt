/*
 * Pairs the terms screen's view and presenter: each of the presenter's two requests answers
 * through the view's callbacks, getTermSuccess for the term and a success or error callback for
 * the agreement.
 */
package com.welmevan.vmore.screen.term

import com.welmevan.vmore.base.BasePresenter
import com.welmevan.vmore.base.BaseView
import com.welmevan.vmore.model.response.BaseResponse
import com.welmevan.vmore.model.response.TermResponse

interface TermActivityContract {
    interface View : BaseView {
        fun getTermSuccess(termResponse: TermResponse.Data?)
        fun updateProfileAgreementSuccess()
        fun updateProfileAgreementError(baseResponse: BaseResponse?)
    }

    interface Presenter : BasePresenter {
        fun getTerm(pid: String)
        fun updateProfileWithAgreement()
    }

}
