/*
 * Declares both sides of the sign-up screen: the presenter takes the form values with the push
 * token as connId, and answers through signUpSuccess or signUpFailed.
 */
package com.welmevan.vmore.screen.authenticate

import com.welmevan.vmore.base.BasePresenter
import com.welmevan.vmore.base.BaseView
import com.welmevan.vmore.model.response.LoginResponse

interface RegisterFragmentContract {
    interface View: BaseView {
        fun signUpFailed(loginResponse: LoginResponse?)
        /**
         * pushToken carries back the connId given to signUp.
         */
        fun signUpSuccess(loginResponse: LoginResponse?, pushToken: String?)
    }

    interface Presenter: BasePresenter {
        fun signUp(
            countryId : String?,
            langId : String?,
            email : String?,
            password : String?,
            confirmPassword : String?,
            mobileNo : String?,
            connId : String?,
            mobilePrefixCode : String?
        )
        fun getMobileCountryCode()
    }
}
