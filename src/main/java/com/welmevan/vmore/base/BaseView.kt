/*
 * Lists what a screen must supply to the base classes and what presenters may call back on it.
 * BaseFragment inflates the layout named by provideLayoutId and then calls the setup methods in
 * the order injection, labels, view setup; the other methods report loading state, error
 * categories and shared data results.
 */
package com.welmevan.vmore.base

import com.welmevan.vmore.model.response.BaseResponse
import com.welmevan.vmore.model.response.CartListingResponse
import com.welmevan.vmore.model.response.CountryCodeResponse
import com.welmevan.vmore.model.response.ProfileResponse

interface BaseView {
    fun setupDagger()
    fun setupView()
    fun setupLabel()
    fun provideLayoutId(): Int
    fun showLoadingState(show: Boolean = false)
    fun internalServerError()
    fun clientError(throwable: Throwable?)
    fun onInternetSucks()
    fun onResponseError()
    fun exceptionError(exception: java.lang.Exception)
    fun sessionExpired()
    fun getCartListSuccess(cartListData: CartListingResponse.Data?)
    fun showProfile(profileData: ProfileResponse.Data?)
    fun getCountryCodeSuccess(countryCodeResponse: CountryCodeResponse?)
    fun getWishListSuccess(data: CartListingResponse.Data?)
    fun getWishListError(response: BaseResponse?)
}
