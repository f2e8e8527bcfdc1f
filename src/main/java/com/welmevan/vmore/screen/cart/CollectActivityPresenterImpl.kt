/*
 * Submits the authorized name for a purchased item through ProfileInteractor and passes the
 * response message to the view. On success or error, only response?.message is forwarded, which
 * may be null.
 */
package com.welmevan.vmore.screen.cart

import com.welmevan.vmore.app.ResponseCallback
import com.welmevan.vmore.base.BasePresenterImpl
import com.welmevan.vmore.interactor.ProfileInteractor
import com.welmevan.vmore.model.response.BaseResponse

class CollectActivityPresenterImpl(private val profileInteractor: ProfileInteractor, val view: CollectActivityContract.View) : BasePresenterImpl(view), CollectActivityContract.Presenter {

    override fun updateDeliveryName(productId: String?, name: String?) {
        profileInteractor.submitName(productId, name)
            .enqueue(object : ResponseCallback<BaseResponse>(view) {
                override fun onSuccess(response: BaseResponse?) {
                    view.onSuccessSubmitName(response?.message)
                }

                override fun onError(response: BaseResponse?) {
                    view.onErrorSubmitName(response?.message)
                }
            })
    }
}
