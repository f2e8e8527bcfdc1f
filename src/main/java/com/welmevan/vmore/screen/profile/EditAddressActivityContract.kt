/*
 * Lets the address screen add, edit or remove an address through its presenter; every operation
 * reports back through the same two view callbacks, which pass only a message.
 */
package com.welmevan.vmore.screen.profile

import com.welmevan.vmore.base.BaseView

interface EditAddressActivityContract {

    interface View : BaseView {
        fun onResponseSuccess(msg: String?)
        fun onResponseError(msg: String?)
    }

    /**
     * Unlike the password contract, this presenter does not extend BasePresenter. editAddress
     * takes the same arguments as addAddress plus an addressId.
     */
    interface Presenter {
        fun editAddress(newName: String?, newAddr1: String?, newZip: String?, newCountryId: String?, newStateId: String?,
                        newCityId: String?, newContactNo: String?, email: String?, isDefaultShipping: Boolean, isDefaultBilling: Boolean
                        , addressId: String?)

        fun addAddress(newName: String?, newAddr1: String?, newZip: String?, newCountryId: String?, newStateId: String?,
                        newCityId: String?, newContactNo: String?, email: String?, isDefaultShipping: Boolean, isDefaultBilling: Boolean)

        fun removeAddress(addressId: String?, addressStatus: String?)
    }
}
