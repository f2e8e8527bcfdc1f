/*
 * Pairs the forgot-password view and presenter: the presenter takes an email, and the view gets a
 * success or error message, either of which may be null.
 */
package com.welmevan.vmore.screen.forgetpassword

import com.welmevan.vmore.base.BaseView

interface ForgetPasswordActivityContract {

    interface View : BaseView {

        fun onResponseSuccess(msg: String?)

        fun onResponseError(msg: String?)
    }

    interface Presenter {

        fun forgetPassword(email: String?)
    }
}
