/*
 * Ties the collect screen to its presenter: updateDeliveryName starts a submit, and its outcome
 * returns through either view callback with a message.
 */
package com.welmevan.vmore.screen.cart

import com.welmevan.vmore.base.BasePresenter
import com.welmevan.vmore.base.BaseView

interface CollectActivityContract {
    interface View: BaseView {
        fun onSuccessSubmitName(msg: String?)
        fun onErrorSubmitName(msg: String?)
    }
    interface Presenter: BasePresenter {
        fun updateDeliveryName(productId: String?, name: String?)
    }
}
