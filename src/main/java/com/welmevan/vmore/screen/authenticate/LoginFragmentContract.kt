/*
 * Pairs the login screen with its presenter: the view receives the login result, and the presenter
 * starts login and the calling-code fetch.
 */
package com.welmevan.vmore.screen.authenticate

import com.welmevan.vmore.base.BasePresenter
import com.welmevan.vmore.base.BaseView
import com.welmevan.vmore.model.response.LoginResponse

interface LoginFragmentContract {
    interface View: BaseView {
        /**
         * The push token passed to login comes back here, so the view can record whether it was
         * sent.
         */
        fun loginSucceed(loginResponseData: LoginResponse.Data?, pushToken: String?)
        fun loginFailed(loginResponse: LoginResponse?)
    }
    interface Presenter: BasePresenter {
        fun login(username: String, password: String, connId: String?)
        fun getMobileCountryCode()
    }
}
