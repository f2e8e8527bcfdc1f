/*
 * Declares QR operations: scanning, paying and cancelling take the scanned QR data, while eventQr
 * takes none. Each returns an unexecuted Retrofit Call.
 */
package com.welmevan.vmore.interactor

import com.welmevan.vmore.model.response.BaseResponse
import com.welmevan.vmore.model.response.EventQrResponse
import com.welmevan.vmore.model.response.PayQrResponse
import com.welmevan.vmore.model.response.ScanQrResponse
import retrofit2.Call

interface ScanQrInteractor {

    fun scanQr(qrData: String?): Call<ScanQrResponse>

    fun payQr(qrData: String?): Call<PayQrResponse>

    fun cancelQr(qrData: String?): Call<BaseResponse>

    fun eventQr(): Call<EventQrResponse>
}
