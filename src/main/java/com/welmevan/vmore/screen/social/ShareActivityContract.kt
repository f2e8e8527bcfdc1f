/*
 * Splits the QR code request: the presenter runs generateQr, and its result comes back through one
 * of the three View callbacks.
 */
package com.welmevan.vmore.screen.social

import com.welmevan.vmore.base.BaseView

interface ShareActivityContract {
    interface View: BaseView{
        fun onGenerateQrSuccess(qrCode: String?)
        fun onGenerateQrError()
        fun onInternetError()
    }
    interface Presenter{
        fun generateQr(link: String, qrLogoLink: String?)
    }
}
