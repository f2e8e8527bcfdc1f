/*
 * The address screen's view adds nothing to BaseView; its presenter only reloads the profile for a
 * language.
 */
package com.welmevan.vmore.screen.profile

import com.welmevan.vmore.base.BasePresenter
import com.welmevan.vmore.base.BaseView

interface AddressInfoActivityContract {

    interface View : BaseView

    interface Presenter : BasePresenter {

        fun getProfile(languageId: String?, showDialog: Boolean)

    }

}
