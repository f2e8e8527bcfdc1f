/*
 * Sends a forgot-password request through the interactor and passes the response message to the
 * view. Success goes to onResponseSuccess and errors go to onResponseError, and a null response
 * body yields a null message.
 */
package com.welmevan.vmore.screen.forgetpassword

import com.welmevan.vmore.app.ResponseCallback
import com.welmevan.vmore.interactor.AuthenticateInteractor
import com.welmevan.vmore.model.response.ForgotPasswordResponse

class ForgetPasswordActivityPresenterImpl(private val authenticateInteractor: AuthenticateInteractor,
                                          var view: ForgetPasswordActivityContract.View) : ForgetPasswordActivityContract.Presenter {

    override fun forgetPassword(email: String?) {
        // The email goes through unchanged, even if null; the activity has already rejected blank
        // input before calling. The view is also handed to ResponseCallback.
        authenticateInteractor.forgetPassword(email).enqueue(object : ResponseCallback<ForgotPasswordResponse>(view) {
            override fun onSuccess(baseResponse: ForgotPasswordResponse?) {
                view.onResponseSuccess(baseResponse?.message)
            }

            override fun onError(baseResponse: ForgotPasswordResponse?) {
                view.onResponseError(baseResponse?.message)
            }
        })
    }
}
