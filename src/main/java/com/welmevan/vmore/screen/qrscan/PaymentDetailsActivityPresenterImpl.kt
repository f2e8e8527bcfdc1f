/*
 * Sends pay and cancel requests for a scanned QR string to ScanQrInteractor and passes each
 * enqueued result back to the view. Every request uses a ResponseCallback built with the view, and
 * that callback decides whether onSuccess or onError runs. Pay errors pass the whole response on,
 * while cancel errors pass only its message.
 */
package com.welmevan.vmore.screen.qrscan

import com.welmevan.vmore.app.ResponseCallback
import com.welmevan.vmore.interactor.ScanQrInteractor
import com.welmevan.vmore.model.response.BaseResponse
import com.welmevan.vmore.model.response.PayQrResponse

class PaymentDetailsActivityPresenterImpl(
        private val scanQrInteractor: ScanQrInteractor,
        var view: PaymentDetailsActivityContract.View
) : PaymentDetailsActivityContract.Presenter {

    override fun payQr(qrData: String?) {
        scanQrInteractor.payQr(qrData).enqueue(object : ResponseCallback<PayQrResponse>(view) {
            override fun onSuccess(baseResponse: PayQrResponse?) {
                view.onPayQrSuccess(baseResponse)
            }

            override fun onError(baseResponse: PayQrResponse?) {
                view.onPayQrError(baseResponse)
            }
        })
    }

    override fun cancelQr(qrData: String?) {
        scanQrInteractor.cancelQr(qrData).enqueue(object : ResponseCallback<BaseResponse>(view) {
            override fun onSuccess(baseResponse: BaseResponse?) {
                view.onCancelQrSuccess(baseResponse)
            }

            override fun onError(baseResponse: BaseResponse?) {
                // A null response gives a null message.
                view.onCancelQrError(baseResponse?.message)
            }
        })
    }
}
