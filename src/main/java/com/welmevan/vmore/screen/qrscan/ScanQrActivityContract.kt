/*
 * Pairs the scan screen with its presenter: the presenter starts the scan and event requests, and
 * the view gets each request's success or error result, the scan error as a full response and the
 * event error as a message only.
 */
package com.welmevan.vmore.screen.qrscan

import com.welmevan.vmore.base.BaseView
import com.welmevan.vmore.model.response.EventQrResponse
import com.welmevan.vmore.model.response.ScanQrResponse

interface ScanQrActivityContract {
    interface View : BaseView{
        fun onScanQrSuccess(scanQrResponse: ScanQrResponse?)
        fun onScanQrError(scanQrResponse: ScanQrResponse?)
        fun onEventQrSuccess(eventQrResponse: EventQrResponse?)
        fun onEventQrError(error : String?)
    }

    interface Presenter{
        fun scanQr(qrData: String?)
        fun eventQr()
    }
}
