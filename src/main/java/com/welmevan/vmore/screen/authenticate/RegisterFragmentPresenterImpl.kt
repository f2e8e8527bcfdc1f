/*
 * Runs sign-up for the register screen. signUp passes every form value, as given, to the
 * authenticate interactor and enqueues the call; both password and confirmation are forwarded
 * without comparison here. The callback reports success together with the caller's connId, or
 * failure, to mView. Country code lookup goes to the base presenter with the general interactor.
 */
package com.welmevan.vmore.screen.authenticate

import com.welmevan.vmore.app.ResponseCallback
import com.welmevan.vmore.base.BasePresenterImpl
import com.welmevan.vmore.interactor.AuthenticateInteractor
import com.welmevan.vmore.interactor.GeneralInteractor
import com.welmevan.vmore.model.response.LoginResponse

class RegisterFragmentPresenterImpl(
    private val authenticateInteractor: AuthenticateInteractor,
    private val generalInteractor: GeneralInteractor,
    var mView: RegisterFragmentContract.View
) : BasePresenterImpl(mView), RegisterFragmentContract.Presenter {
    override fun signUp(
        countryId: String?,
        langId: String?,
        email: String?,
        password: String?,
        confirmPassword: String?,
        mobileNo: String?,
        connId: String?,
        mobilePrefixCode: String?
    ) {
        authenticateInteractor
            .signUp(
                countryId,
                langId,
                email,
                password,
                confirmPassword,
                mobileNo,
                connId,
            mobilePrefixCode).enqueue(object : ResponseCallback<LoginResponse>(mView) {
                override fun onSuccess(baseResponse: LoginResponse?) {
                    // connId returns as pushToken, which the view uses to decide whether to set
                    // pushTokenUpdated.
                    mView.signUpSuccess(baseResponse, connId)
                }

                override fun onError(baseResponse: LoginResponse?) {
                    mView.signUpFailed(baseResponse)
                }
            })
    }

    override fun getMobileCountryCode() {
        super.getMobileCountryCode(generalInteractor)
    }
}
