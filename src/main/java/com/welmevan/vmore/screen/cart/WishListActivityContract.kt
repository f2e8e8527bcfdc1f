/*
 * Contract between the wish list screen and its presenter: the presenter loads the list, removes
 * items and adds items to the cart, and it reports each outcome back through the View callbacks.
 */
package com.welmevan.vmore.screen.cart

import com.welmevan.vmore.base.BasePresenter
import com.welmevan.vmore.base.BaseView

interface WishListActivityContract {
    interface View : BaseView {
        fun onGeneralError(responseMsg: String?)
        fun onRemoveWishListSuccess()
        fun addCartSuccess()
    }

    interface Presenter : BasePresenter {
        fun getWishListing()
        fun removeWishlist(pid: String?)
        fun addCart(pid: String?, quantity: String?, type: String?)
    }
}
