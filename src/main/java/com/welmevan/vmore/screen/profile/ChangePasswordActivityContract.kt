/*
 * Pairs the password screen with its presenter: the view calls updatePassword, and the presenter
 * answers later through the success or failure callback, each carrying a possibly null message.
 */
package com.welmevan.vmore.screen.profile

import com.welmevan.vmore.base.BasePresenter
import com.welmevan.vmore.base.BaseView

interface ChangePasswordActivityContract {

    interface View : BaseView {
        fun updatePasswordSuccess(msg: String?)
        fun updatePasswordFailed(msg: String?)
    }

    interface Presenter: BasePresenter {
        fun updatePassword(oldPassword: String?, newPassword: String?, confirmPassword: String?)
    }
}
