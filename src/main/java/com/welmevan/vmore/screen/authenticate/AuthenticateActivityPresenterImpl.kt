/*
 * Sends the country and language requests through the interactor and passes each successful result
 * to the view. Each call is enqueued, and the view method runs when its response comes back. The
 * view is also handed to each ResponseCallback's constructor. The language request is only made
 * once the view asks for it after receiving a country result.
 */
package com.welmevan.vmore.screen.authenticate

import com.welmevan.vmore.app.ResponseCallback
import com.welmevan.vmore.interactor.GeneralInteractor
import com.welmevan.vmore.model.response.CountryResponse
import com.welmevan.vmore.model.response.LanguageResponse

class AuthenticateActivityPresenterImpl constructor(
        private val generalInteractor: GeneralInteractor,
        var view: AuthenticateActivityContract.View) : AuthenticateActivityContract.Presenter {

    override fun getCountryList() {
        generalInteractor.getCountryList().enqueue(object : ResponseCallback<CountryResponse>(view) {
            // This override does nothing, so on a failed country request showCountrySelection is
            // not called and the language request that would follow it is never made.
            override fun onError(baseResponse: CountryResponse?) {

            }

            // The body may be null, and the view caches it as it is.
            override fun onSuccess(baseResponse: CountryResponse?) {
                view.showCountrySelection(baseResponse)
            }

        })
    }

    override fun getLanguageList() {
        generalInteractor.getLanguageList().enqueue(object : ResponseCallback<LanguageResponse>(view) {
            override fun onError(baseResponse: LanguageResponse?) {

            }

            // Ends the fetch chain; the view only caches this result.
            override fun onSuccess(baseResponse: LanguageResponse?) {
                view.showLanguageSelection(baseResponse)
            }

        })
    }

}
