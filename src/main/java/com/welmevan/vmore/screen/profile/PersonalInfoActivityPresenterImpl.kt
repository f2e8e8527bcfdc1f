/*
 * Connects the personal-info screen to the interactors. updateProfile sends the edits through
 * ProfileInteractor and reports the response message to the view as success or failure. Loading
 * country codes and the profile is handed to BasePresenterImpl with the matching interactor. The
 * view is given to the base class and to each ResponseCallback.
 */
package com.welmevan.vmore.screen.profile

import com.welmevan.vmore.app.ResponseCallback
import com.welmevan.vmore.base.BasePresenterImpl
import com.welmevan.vmore.interactor.GeneralInteractor
import com.welmevan.vmore.interactor.ProfileInteractor
import com.welmevan.vmore.model.response.EditProfileResponse

class PersonalInfoActivityPresenterImpl(
        private val generalInteractor: GeneralInteractor,
        private val profileInteractor: ProfileInteractor,
        var view: PersonalInfoActivityContract.View
) : BasePresenterImpl(view), PersonalInfoActivityContract.Presenter {

    override fun updateProfile(email: String?, mobileNo: String?, prefix: String?, firstName: String?, lastName: String?, birthDate: String?) {
        profileInteractor.updateProfile(email, mobileNo, prefix, firstName, lastName, birthDate)
                .enqueue(object : ResponseCallback<EditProfileResponse>(view) {
                    override fun onSuccess(baseResponse: EditProfileResponse?) {
                        this@PersonalInfoActivityPresenterImpl.view.updateProfileSuccess(baseResponse?.message)
                    }

                    override fun onError(baseResponse: EditProfileResponse?) {
                        this@PersonalInfoActivityPresenterImpl.view.updateProfileFailed(baseResponse?.message)
                    }
                })
    }

    override fun getMobileCountryCode() {
        // The base implementation performs the request using generalInteractor.
        super.getMobileCountryCode(generalInteractor)
    }

    override fun getProfile(langId: String?, showDialog: Boolean) {
        // langId and showDialog are passed unchanged to the base implementation along with
        // profileInteractor.
        super.getProfile(profileInteractor, langId, showDialog)
    }
}
