/*
 * Pairs the calls the screen makes on its presenter with the outcome callbacks the presenter makes
 * back. Both presenter calls take the raw QR string. Pay errors carry a response, cancel errors
 * only a message.
 */
package com.welmevan.vmore.screen.qrscan

import com.welmevan.vmore.base.BaseView
import com.welmevan.vmore.model.response.BaseResponse
import com.welmevan.vmore.model.response.PayQrResponse

interface PaymentDetailsActivityContract {
    interface Presenter {
        fun payQr(qrData: String?)
        fun cancelQr(qrData: String?)
    }

    interface View : BaseView {
        fun onPayQrSuccess(payQrResponse: PayQrResponse?)
        fun onPayQrError(payQrResponse: PayQrResponse?)
        fun onCancelQrSuccess(baseResponse: BaseResponse?)
        fun onCancelQrError(error: String?)
    }
}
