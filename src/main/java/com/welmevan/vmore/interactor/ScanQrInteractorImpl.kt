/*
 * Builds the request body for each QR action and hands it to the data repository, returning the
 * repository's Retrofit Call so the caller chooses when to run it. Every request also carries the
 * country and language fields that BaseRequest reads from CacheManager when the object is built.
 * The pay and scan requests take username and email from the current value of the cached profile
 * LiveData. The event request instead sends the username, the push token and a fixed source, and
 * takes no QR data.
 */
package com.welmevan.vmore.interactor

import com.welmevan.vmore.app.DataRepository
import com.welmevan.vmore.app.data.CacheManager
import com.welmevan.vmore.model.request.CancelQrRequest
import com.welmevan.vmore.model.request.EventQrRequest
import com.welmevan.vmore.model.request.PayQrRequest
import com.welmevan.vmore.model.request.ScanQrRequest
import com.welmevan.vmore.model.response.BaseResponse
import com.welmevan.vmore.model.response.EventQrResponse
import com.welmevan.vmore.model.response.PayQrResponse
import com.welmevan.vmore.model.response.ScanQrResponse
import retrofit2.Call

class ScanQrInteractorImpl(val dataRepository: DataRepository) :
    ScanQrInteractor {
    override fun cancelQr(qrData: String?): Call<BaseResponse> {
        val request = CancelQrRequest().apply {
            this.qrData = qrData
        }

        return dataRepository.cancelQr(request)
    }

    override fun payQr(qrData: String?): Call<PayQrResponse> {
        val request = PayQrRequest().apply {
            // If the profile LiveData holds no value yet, username and email stay null and the
            // request is still sent.
            this.username = CacheManager.userProfileLD.value?.profile?.username
            this.email = CacheManager.userProfileLD.value?.profile?.email
            this.qrData = qrData
        }

        return dataRepository.payQr(request)
    }

    override fun scanQr(qrData: String?): Call<ScanQrResponse> {
        val request = ScanQrRequest().apply {
            this.username = CacheManager.userProfileLD.value?.profile?.username
            this.email = CacheManager.userProfileLD.value?.profile?.email
            this.qrData = qrData
        }
        return dataRepository.scanQr(request)
    }

    override fun eventQr(): Call<EventQrResponse> {
        val request = EventQrRequest().apply {
            this.userName = CacheManager.userProfileLD.value?.profile?.username
            // The push token is sent as the device id; if none is cached, the field is whatever
            // getPushToken returns.
            this.deviceId = CacheManager.getPushToken()
            this.source = "vmoreapp"
        }

        return dataRepository.eventQr(request)
    }
}
