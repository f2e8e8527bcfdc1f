/*
 * Forwards profile loading for the address info screen to the base presenter's shared routine,
 * passing along its ProfileInteractor, the language id and the dialog flag.
 */
package com.welmevan.vmore.screen.profile

import com.welmevan.vmore.base.BasePresenterImpl
import com.welmevan.vmore.interactor.ProfileInteractor

class AddressInfoActivityPresenterImpl(
    private val profileInteractor: ProfileInteractor,var mView :AddressInfoActivityContract.View):BasePresenterImpl(mView),
AddressInfoActivityContract.Presenter {
    override fun getProfile(langId: String?, showDialog: Boolean) {
        super.getProfile(profileInteractor, langId, showDialog)
    }

}
