/*
 * Declares the cart screen's two roles: the presenter sends cart requests, and the view receives
 * their results and errors.
 */
package com.welmevan.vmore.screen.cart

import com.welmevan.vmore.base.BasePresenter
import com.welmevan.vmore.base.BaseView
import com.welmevan.vmore.model.response.CartListingResponse

interface CartListingActivityContract {
    interface View: BaseView {
        fun getCartListError(response: CartListingResponse?)
        fun onGeneralError(responseMsg: String?)
    }

    interface Presenter: BasePresenter {
        /**
         * Defaults to false; the activity passes true only for its first load, where the
         * callback's loading state is skipped.
         */
        fun getCartListing(init: Boolean = false)
        fun removeProduct(cartItem: CartListingResponse.Data.Category.Product?)
        fun checkProduct(cartItem: CartListingResponse.Data.Category.Product?, checked: Boolean)
        fun checkCategory(category: CartListingResponse.Data.Category?, checked: Boolean)
        fun addProductQuantity(cartItem: CartListingResponse.Data.Category.Product?)
        fun reduceProductQuantity(cartItem: CartListingResponse.Data.Category.Product?)
    }
}
