/*
 * Sends the terms screen's two network requests through AuthenticateInteractor and turns each
 * reply into a call on the view. getTerm passes the term data on, or falls back to onInternetSucks
 * on failure. updateProfileWithAgreement reports success, or hands the error response over for a
 * dialog. Both requests are enqueued, so results arrive later through ResponseCallback, which also
 * receives the view.
 */
package com.welmevan.vmore.screen.term

import com.welmevan.vmore.app.ResponseCallback
import com.welmevan.vmore.base.BasePresenterImpl
import com.welmevan.vmore.interactor.AuthenticateInteractor
import com.welmevan.vmore.model.response.EditProfileResponse
import com.welmevan.vmore.model.response.TermResponse

class TermActivityPresenterImpl(private val authenticateInteractor: AuthenticateInteractor,var view: TermActivityContract.View):BasePresenterImpl(view),TermActivityContract.Presenter {
    override fun getTerm(pid: String) {
        // A refused request gets the connection dialog, whose Retry asks again, as the checkbox
        // of the force mode waits for the page.
        authenticateInteractor.getTerm(pid).enqueue(object : ResponseCallback<TermResponse>(view){
            override fun onSuccess(baseResponse: TermResponse?) {
                // Only the data part reaches the view; a null response gives null.
                view.getTermSuccess(baseResponse?.data)
            }

            override fun onError(baseResponse: TermResponse?) {
                view.onInternetSucks()
            }

        })
    }

    override fun updateProfileWithAgreement() {
        authenticateInteractor.updateProfileWithAgreement().enqueue(object : ResponseCallback<EditProfileResponse> (view){
            override fun onSuccess(baseResponse: EditProfileResponse?) {
                view.updateProfileAgreementSuccess()
            }

            override fun onError(baseResponse: EditProfileResponse?) {
                // The error response is passed on unchanged so that the view can show its message.
                view.updateProfileAgreementError(baseResponse)
            }

        })
    }

}
