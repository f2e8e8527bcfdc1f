/*
 * Sends the starter screen's requests through GeneralInteractor and hands each result to the view,
 * which decides the next request. Each of the three list requests is enqueued asynchronously with
 * a ResponseCallback bound to the view. On success each one passes both the extracted list and the
 * whole response, either of which may be null.
 */
package com.welmevan.vmore.screen.splashscreen

import com.welmevan.vmore.app.ResponseCallback
import com.welmevan.vmore.base.BasePresenterImpl
import com.welmevan.vmore.interactor.GeneralInteractor
import com.welmevan.vmore.model.response.CountryResponse
import com.welmevan.vmore.model.response.LanguageResponse

class StarterActivityPresenterImpl(private val generalInteractor: GeneralInteractor, var view: StarterActivityContract.View) : BasePresenterImpl(view),
    StarterActivityContract.Presenter {

    override fun getLanguage() {
        generalInteractor.getLanguageList().enqueue(object : ResponseCallback<LanguageResponse>(view){
            override fun onSuccess(baseResponse: LanguageResponse?) {
                // A null response or missing data gives a null list, which the view still
                // receives.
                view.showLanguageSelection(baseResponse?.data?.languageList, baseResponse)
            }

            // A refused request gets the connection dialog, whose Retry starts again; the same
            // holds for the other two requests.
            override fun onError(baseResponse: LanguageResponse?) {
                view.onInternetSucks()
            }

        })
    }

    override fun getCountry() {
        generalInteractor.getCountryList().enqueue(object : ResponseCallback<CountryResponse>(view) {
            override fun onSuccess(baseResponse: CountryResponse?) {
                view.showCountrySelection(baseResponse?.data?.countryList, baseResponse)
            }

            override fun onError(baseResponse: CountryResponse?) {
                view.onInternetSucks()
            }

        })
    }

    override fun getDefaultCountry() {
        generalInteractor.getDefaultCountry().enqueue(object : ResponseCallback<CountryResponse>(view) {
            override fun onSuccess(baseResponse: CountryResponse?) {
                // Reports through getDefaultCountrySuccess rather than showCountrySelection, so
                // the view selects a country at once instead of caching the list.
                view.getDefaultCountrySuccess(baseResponse?.data?.countryList, baseResponse)
            }

            override fun onError(baseResponse: CountryResponse?) {
                view.onInternetSucks()
            }

        })
    }

    override fun getMobileCountryCode() {
        // Delegated to the BasePresenterImpl overload, passing this screen's interactor.
        super.getMobileCountryCode(generalInteractor)
    }

}
