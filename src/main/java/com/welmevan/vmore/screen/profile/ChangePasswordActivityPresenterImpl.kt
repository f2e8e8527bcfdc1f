/*
 * Forwards a password change to ProfileInteractor and relays the outcome to the view as a message
 * string.
 */
package com.welmevan.vmore.screen.profile

import com.welmevan.vmore.app.ResponseCallback
import com.welmevan.vmore.base.BasePresenterImpl
import com.welmevan.vmore.interactor.ProfileInteractor
import com.welmevan.vmore.model.response.EditProfileResponse

class ChangePasswordActivityPresenterImpl(var profileInteractor: ProfileInteractor, var view: ChangePasswordActivityContract.View)
    : BasePresenterImpl(view), ChangePasswordActivityContract.Presenter {

    /**
     * Returns at once because the request is only enqueued; the callback later calls
     * updatePasswordSuccess or updatePasswordFailed with the response's message, or with null if
     * the response itself is null.
     */
    override fun updatePassword(oldPassword: String?, newPassword: String?, confirmPassword: String?) {
        profileInteractor.updatePassword(oldPassword, newPassword, confirmPassword)
            .enqueue(object : ResponseCallback<EditProfileResponse>(view) {

                override fun onSuccess(baseResponse: EditProfileResponse?) {
                    view.updatePasswordSuccess(baseResponse?.message)
                }

                override fun onError(baseResponse: EditProfileResponse?) {
                    view.updatePasswordFailed(baseResponse?.message)
                }
            })
    }
}
