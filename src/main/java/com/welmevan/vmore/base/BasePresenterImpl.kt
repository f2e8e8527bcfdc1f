/*
 * Runs the shared requests asynchronously and reports results to the BaseView it was built with.
 * Each method enqueues an interactor Call with a ResponseCallback bound to that view and overrides
 * only its success, error and loading hooks. The view receives the unwrapped data, except for
 * country codes, where the whole response is passed.
 */
package com.welmevan.vmore.base

import com.welmevan.vmore.app.ResponseCallback
import com.welmevan.vmore.interactor.CartPaymentInteractor
import com.welmevan.vmore.interactor.GeneralInteractor
import com.welmevan.vmore.interactor.ProfileInteractor
import com.welmevan.vmore.model.response.CartListingResponse
import com.welmevan.vmore.model.response.CountryCodeResponse
import com.welmevan.vmore.model.response.ProfileResponse

open class BasePresenterImpl(var baseView: BaseView) : BasePresenter {

    override fun getCartListing(cartPaymentInteractor: CartPaymentInteractor) {
        cartPaymentInteractor.getCartListing().enqueue(object : ResponseCallback<CartListingResponse>(baseView) {

            // This override sends cart-listing failures nowhere, and the empty showLoadingState
            // override below means this request's loading hook does nothing.
            override fun onError(baseResponse: CartListingResponse?) {}

            override fun onSuccess(baseResponse: CartListingResponse?) {
                baseView.getCartListSuccess(baseResponse?.data)
            }

            override fun showLoadingState(show: Boolean) {}
        })
    }

    override fun getProfile(profileInteractor: ProfileInteractor, langId: String?, showDialog: Boolean) {
        profileInteractor.getProfile(langId).enqueue(object : ResponseCallback<ProfileResponse>(baseView) {
            override fun showLoadingState(show: Boolean) {
                // The loading indicator is shown only when the caller asks for it, so profile
                // refreshes can run without it.
                if (showDialog) baseView.showLoadingState(show)
            }

            override fun onSuccess(baseResponse: ProfileResponse?) {
                baseView.showProfile(baseResponse?.data)
            }

            override fun onError(baseResponse: ProfileResponse?) {}
        })
    }

    override fun getMobileCountryCode(generalInteractor: GeneralInteractor) {
        generalInteractor.getMobileCountryCode().enqueue(object : ResponseCallback<CountryCodeResponse>(baseView) {
            override fun onSuccess(baseResponse: CountryCodeResponse?) {
                baseView.getCountryCodeSuccess(baseResponse)
            }

            override fun onError(baseResponse: CountryCodeResponse?) {}
        })
    }

    override fun getWishListing(cartPaymentInteractor: CartPaymentInteractor) {
        cartPaymentInteractor.getWishListing().enqueue(object : ResponseCallback<CartListingResponse>(baseView) {

            // Unlike the other requests here, wish-list failures go back to the view, with the
            // full response.
            override fun onError(baseResponse: CartListingResponse?) {
                baseView.getWishListError(baseResponse)
            }

            override fun onSuccess(baseResponse: CartListingResponse?) {
                baseView.getWishListSuccess(baseResponse?.data)
            }

            override fun showLoadingState(show: Boolean) {}
        })
    }

}
