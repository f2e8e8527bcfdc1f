/*
 * Turns the address screen's add, edit and remove requests into ProfileInteractor calls and relays
 * each reply to the view. All three methods follow one pattern: enqueue the call, then pass the
 * response message, or null if the response is null, to onResponseSuccess or onResponseError. The
 * callbacks do not say which operation finished, so the view has to know which request it made.
 */
package com.welmevan.vmore.screen.profile

import com.welmevan.vmore.app.ResponseCallback
import com.welmevan.vmore.interactor.ProfileInteractor
import com.welmevan.vmore.model.response.EditProfileResponse

class EditAddressActivityPresenterImpl(private val profileInteractor: ProfileInteractor,
                                       var view: EditAddressActivityContract.View) : EditAddressActivityContract.Presenter {

    override fun editAddress(newName: String?, newAddr1: String?, newZip: String?, newCountryId: String?, newStateId: String?,
                             newCityId: String?, newContactNo: String?, email: String?,
                             isDefaultShipping: Boolean, isDefaultBilling: Boolean, addressId: String?) {
        // Arguments are passed by position in the order of the interactor's parameters, so adding
        // or reordering one here means changing both signatures together.
        profileInteractor.editAddress(newName, newAddr1, newZip, newCountryId, newStateId, newCityId, newContactNo, email, isDefaultShipping, isDefaultBilling, addressId)
            .enqueue(object : ResponseCallback<EditProfileResponse>(view) {
                override fun onSuccess(baseResponse: EditProfileResponse?) {
                    view.onResponseSuccess(baseResponse?.message)
                }

                override fun onError(baseResponse: EditProfileResponse?) {
                    view.onResponseError(baseResponse?.message)
                }
            })
    }

    override fun addAddress(newName: String?, newAddr1: String?, newZip: String?, newCountryId: String?, newStateId: String?,
                            newCityId: String?, newContactNo: String?, email: String?,
                            isDefaultShipping: Boolean, isDefaultBilling: Boolean) {
        // Same as editAddress except that no addressId is sent.
        profileInteractor.addAddress(newName, newAddr1, newZip, newCountryId, newStateId, newCityId, newContactNo, email, isDefaultShipping, isDefaultBilling)
            .enqueue(object : ResponseCallback<EditProfileResponse>(view) {
                override fun onSuccess(baseResponse: EditProfileResponse?) {
                    view.onResponseSuccess(baseResponse?.message)
                }

                override fun onError(baseResponse: EditProfileResponse?) {
                    view.onResponseError(baseResponse?.message)
                }
            })
    }

    override fun removeAddress(addressId: String?, addressStatus: String?) {
        // addressStatus is passed through unchanged; this class applies no checks to either value,
        // so null ids reach the interactor as they are.
        profileInteractor.removeAddress(addressId, addressStatus)
            .enqueue(object : ResponseCallback<EditProfileResponse>(view) {
                override fun onSuccess(baseResponse: EditProfileResponse?) {
                    view.onResponseSuccess(baseResponse?.message)
                }

                override fun onError(baseResponse: EditProfileResponse?) {
                    view.onResponseError(baseResponse?.message)
                }
            })
    }
}
