/*
 * Runs the cart screen's requests through CartPaymentInteractor and routes each response to the
 * view. The listing and every change request (remove, check product, check category, quantity up
 * or down) use a ResponseCallback bound to the view. On success the response data goes to
 * getCartListSuccess, so the whole cart is redrawn from the server's answer. A failed change first
 * requests a fresh listing with init false, then reports the message through onGeneralError.
 */
package com.welmevan.vmore.screen.cart

import com.welmevan.vmore.app.ResponseCallback
import com.welmevan.vmore.base.BasePresenterImpl
import com.welmevan.vmore.interactor.CartPaymentInteractor
import com.welmevan.vmore.model.response.CartListingResponse

class CartListingActivityPresenterImpl(val cartPaymentInteractor: CartPaymentInteractor, val view: CartListingActivityContract.View) :
    BasePresenterImpl(view), CartListingActivityContract.Presenter {

    override fun getCartListing(init: Boolean) {
        cartPaymentInteractor.getCartListing().enqueue(object : ResponseCallback<CartListingResponse>(view) {
            override fun onSuccess(baseResponse: CartListingResponse?) {
                view.getCartListSuccess(baseResponse?.data)
            }

            override fun onError(baseResponse: CartListingResponse?) {
                view.getCartListError(baseResponse)
            }

            // The initial load skips the callback's loading state
            override fun showLoadingState(show: Boolean) {
                when (init) {
                    // With init false this defers to the base behaviour; with init true no branch
                    // matches and nothing happens.
                    false -> super.showLoadingState(show)
                }
            }
        })
    }

    override fun removeProduct(cartItem: CartListingResponse.Data.Category.Product?) {
        // The item is identified by productCartId, which is null when cartItem is null.
        cartPaymentInteractor.removeProduct(cartItem?.productCartId).enqueue(object : ResponseCallback<CartListingResponse>(view) {
            override fun onSuccess(baseResponse: CartListingResponse?) {
                view.getCartListSuccess(baseResponse?.data)
            }

            override fun onError(baseResponse: CartListingResponse?) {
                // Requests a fresh listing with the default init of false, so its loading state
                // shows, and then reports the error.
                getCartListing()
                view.onGeneralError(baseResponse?.message)
            }
        })
    }

    override fun checkProduct(cartItem: CartListingResponse.Data.Category.Product?, checked: Boolean) {
        cartPaymentInteractor.checkProduct(cartItem?.productCartId, checked).enqueue(object : ResponseCallback<CartListingResponse>(view) {
            override fun onSuccess(baseResponse: CartListingResponse?) {
                view.getCartListSuccess(baseResponse?.data)
            }

            override fun onError(baseResponse: CartListingResponse?) {
                getCartListing()
                view.onGeneralError(baseResponse?.message)
            }
        })
    }

    override fun checkCategory(category: CartListingResponse.Data.Category?, checked: Boolean) {
        // Categories are identified by their type name rather than by an id.
        cartPaymentInteractor.checkCategory(category?.type?.typeName, checked).enqueue(object : ResponseCallback<CartListingResponse>(view) {
            override fun onSuccess(baseResponse: CartListingResponse?) {
                view.getCartListSuccess(baseResponse?.data)
            }

            override fun onError(baseResponse: CartListingResponse?) {
                getCartListing()
                view.onGeneralError(baseResponse?.message)
            }
        })
    }

    override fun addProductQuantity(cartItem: CartListingResponse.Data.Category.Product?) {
        // A missing or non-numeric quantity counts as 1, so a quantity of "3" sends "4" and a null
        // quantity sends "2".
        val qty = cartItem?.quantity?.toIntOrNull() ?: 1
        cartPaymentInteractor.updateProductQuantity(cartItem?.productCartId, (qty + 1).toString()).enqueue(object : ResponseCallback<CartListingResponse>(view) {
            override fun onSuccess(baseResponse: CartListingResponse?) {
                view.getCartListSuccess(baseResponse?.data)
            }

            override fun onError(baseResponse: CartListingResponse?) {
                getCartListing()
                view.onGeneralError(baseResponse?.message)
            }
        })
    }

    override fun reduceProductQuantity(cartItem: CartListingResponse.Data.Category.Product?) {
        // Uses the same fallback as adding: "3" sends "2", while a quantity of "1" or a missing
        // one sends "0".
        val qty = cartItem?.quantity?.toIntOrNull() ?: 1
        cartPaymentInteractor.updateProductQuantity(cartItem?.productCartId, (qty - 1).toString()).enqueue(object : ResponseCallback<CartListingResponse>(view) {
            override fun onSuccess(baseResponse: CartListingResponse?) {
                view.getCartListSuccess(baseResponse?.data)
            }

            override fun onError(baseResponse: CartListingResponse?) {
                getCartListing()
                view.onGeneralError(baseResponse?.message)
            }
        })
    }
}
