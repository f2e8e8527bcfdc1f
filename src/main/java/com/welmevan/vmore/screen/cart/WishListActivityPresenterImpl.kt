/*
 * Presenter that sends wish list and cart requests through CartPaymentInteractor and passes each
 * reply on to the View. Each request is enqueued and answered later through a ResponseCallback
 * bound to the view. On success it calls the matching View callback, and on error it passes the
 * response message, which may be null, to onGeneralError. Loading the listing is left to the base
 * presenter.
 */
package com.welmevan.vmore.screen.cart

import com.welmevan.vmore.app.ResponseCallback
import com.welmevan.vmore.base.BasePresenterImpl
import com.welmevan.vmore.interactor.CartPaymentInteractor
import com.welmevan.vmore.model.response.BaseResponse

class WishListActivityPresenterImpl(private val cartPaymentInteractor: CartPaymentInteractor, val view: WishListActivityContract.View) :
        BasePresenterImpl(view), WishListActivityContract.Presenter {
    override fun addCart(pid: String?, quantity: String?, type: String?) {
        cartPaymentInteractor.addCart(pid, quantity, type)
                .enqueue(object : ResponseCallback<BaseResponse>(view) {
                    override fun onSuccess(baseResponse: BaseResponse?) {
                        view.addCartSuccess()
                    }

                    override fun onError(baseResponse: BaseResponse?) {
                        view.onGeneralError(baseResponse?.message)
                    }
                })
    }

    override fun removeWishlist(pid: String?) {
        cartPaymentInteractor.removeWish(pid)
                .enqueue(object : ResponseCallback<BaseResponse>(view) {
                    override fun onSuccess(baseResponse: BaseResponse?) {
                        // The activity reacts by reloading, so a removal ends with a fresh
                        // listing.
                        view.onRemoveWishListSuccess()
                    }

                    override fun onError(baseResponse: BaseResponse?) {
                        view.onGeneralError(baseResponse?.message)
                    }
                })
    }

    override fun getWishListing() {
        // Delegates to BasePresenterImpl, passing this presenter's interactor.
        super.getWishListing(cartPaymentInteractor)
    }
}
