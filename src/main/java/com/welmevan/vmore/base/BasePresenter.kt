/*
 * Declares the shared requests that presenters offer; each takes the interactor to call, so one
 * presenter can serve screens that hold different interactors.
 */
package com.welmevan.vmore.base

import com.welmevan.vmore.interactor.CartPaymentInteractor
import com.welmevan.vmore.interactor.GeneralInteractor
import com.welmevan.vmore.interactor.ProfileInteractor

interface BasePresenter {
    fun getCartListing(cartPaymentInteractor: CartPaymentInteractor)
    fun getProfile(profileInteractor: ProfileInteractor, langId: String?, showDialog: Boolean)
    fun getMobileCountryCode(generalInteractor: GeneralInteractor)
    fun getWishListing(cartPaymentInteractor: CartPaymentInteractor)
}
