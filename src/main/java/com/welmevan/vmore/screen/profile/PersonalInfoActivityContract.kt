/*
 * Contract between the personal-info screen and its presenter: the View receives save results as
 * nullable messages, and the Presenter saves profile edits and loads country codes and the
 * profile.
 */
package com.welmevan.vmore.screen.profile

import com.welmevan.vmore.base.BasePresenter
import com.welmevan.vmore.base.BaseView

interface PersonalInfoActivityContract {
    interface View : BaseView {
        fun updateProfileSuccess(msg: String?)
        fun updateProfileFailed(msg: String?)
    }

    interface Presenter : BasePresenter {
        fun updateProfile(email: String?, mobileNo: String?, prefix: String?, firstName: String?, lastName: String?, birthDate: String?)
        fun getMobileCountryCode()
        fun getProfile(langId: String?, showDialog: Boolean)
    }
}
