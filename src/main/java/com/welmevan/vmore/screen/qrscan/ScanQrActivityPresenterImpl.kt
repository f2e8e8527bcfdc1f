/*
 * Sends each request through ScanQrInteractor and forwards the queued call's outcome to the view.
 * On success the response is passed on. On error the scan response is passed whole, and for events
 * only its message is passed. Each ResponseCallback is built with the view.
 */
package com.welmevan.vmore.screen.qrscan

import com.welmevan.vmore.app.ResponseCallback
import com.welmevan.vmore.interactor.ScanQrInteractor
import com.welmevan.vmore.model.response.EventQrResponse
import com.welmevan.vmore.model.response.ScanQrResponse

class ScanQrActivityPresenterImpl(private val scanQrInteractor: ScanQrInteractor, var view: ScanQrActivityContract.View) : ScanQrActivityContract.Presenter {

    /**
     * Called by the view only after a scan reply of event type; it sends no scan data of its own.
     */
    override fun eventQr() {
        scanQrInteractor.eventQr().enqueue(object : ResponseCallback<EventQrResponse>(view) {
            override fun onSuccess(baseResponse: EventQrResponse?) {
                view.onEventQrSuccess(baseResponse)
            }

            override fun onError(baseResponse: EventQrResponse?) {
                view.onEventQrError(baseResponse?.message)
            }
        })
    }



    override fun scanQr(qrData: String?) {
        scanQrInteractor.scanQr(qrData).enqueue(object : ResponseCallback<ScanQrResponse>(view) {
            override fun onSuccess(baseResponse: ScanQrResponse?) {
                view.onScanQrSuccess(baseResponse)
            }

            override fun onError(baseResponse: ScanQrResponse?) {
                view.onScanQrError(baseResponse)
            }
        })
    }

}
