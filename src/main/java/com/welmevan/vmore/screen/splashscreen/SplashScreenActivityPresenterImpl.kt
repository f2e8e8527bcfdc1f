/*
 * Turns view requests into enqueued GeneralInteractor calls and passes each result back to the
 * view through ResponseCallback, built with the view.
 */
package com.welmevan.vmore.screen.splashscreen

import com.welmevan.vmore.app.ResponseCallback
import com.welmevan.vmore.interactor.GeneralInteractor
import com.welmevan.vmore.model.response.AppSettingResponse
import com.welmevan.vmore.model.response.LanguageResponse

class SplashScreenActivityPresenterImpl(
    private val generalInteractor: GeneralInteractor,
    var view: SplashScreenActivityContract.View
) :SplashScreenActivityContract.Presenter {

    override fun getLanguageList() {
        generalInteractor.getLanguageList().enqueue(object : ResponseCallback<LanguageResponse>(view) {
            override fun onStart() {
            }
            override fun onSuccess(baseResponse: LanguageResponse?) {
               view.showLanguageList(baseResponse)
            }

            // A failed language request is dropped here, so the view gets no callback and the
            // chain stops.
            override fun onError(baseResponse: LanguageResponse?) {
            }
        })
    }

    override fun getAppSetting() {
        generalInteractor.getAppSettings().enqueue(object : ResponseCallback<AppSettingResponse>(view) {
            override fun onStart() {
            }
            override fun onSuccess(baseResponse: AppSettingResponse?) {
                view.onAppSettingSuccess(baseResponse)
            }

            // Both error paths reach onAppSettingError, the response-level one passing null, so
            // the view can fall back to saved settings.
            override fun onError(baseResponse: AppSettingResponse?) {
                view.onAppSettingError(baseResponse)
            }

            override fun onResponseError() {
                view.onAppSettingError(null)
            }
        })
    }
}
