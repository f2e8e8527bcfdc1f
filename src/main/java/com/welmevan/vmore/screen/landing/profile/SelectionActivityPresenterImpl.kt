/*
 * Fetches the language, country, state and city lists through GeneralInteractor and hands each
 * result to the view. Every request is enqueued, so results arrive later in callbacks and the
 * calling method returns at once. Language and country responses pass through public overloads
 * that take a response, while state and city data go from the callback straight to the view.
 */
package com.welmevan.vmore.screen.landing.profile

import com.welmevan.vmore.app.ResponseCallback
import com.welmevan.vmore.base.BasePresenterImpl
import com.welmevan.vmore.interactor.GeneralInteractor
import com.welmevan.vmore.model.response.CityResponse
import com.welmevan.vmore.model.response.CountryResponse
import com.welmevan.vmore.model.response.LanguageResponse
import com.welmevan.vmore.model.response.StateResponse

class SelectionActivityPresenterImpl(private val generalInteractor: GeneralInteractor, var view: SelectionActivityContract.View) : BasePresenterImpl(view),
    SelectionActivityContract.Presenter {

    override fun getLanguageList() {
        generalInteractor.getLanguageList().enqueue(object : ResponseCallback<LanguageResponse>(view) {
            override fun onSuccess(baseResponse: LanguageResponse?) {
                getLanguageList(baseResponse)
            }

            // Each onError here is empty, so a failed request leads to no show call from this
            // presenter.
            override fun onError(baseResponse: LanguageResponse?) {}
        })
    }

    override fun getLanguageList(languageResponse: LanguageResponse?) {
        // A null response or data still reaches the view: the list argument becomes null and the
        // whole response is passed alongside it.
        view.showLanguage(languageResponse?.data?.languageList, languageResponse)
    }

    override fun getCountryList() {
        generalInteractor.getCountryList().enqueue(object : ResponseCallback<CountryResponse>(view) {
            override fun onSuccess(baseResponse: CountryResponse?) {
                getCountryList(baseResponse)
            }

            override fun onError(baseResponse: CountryResponse?) {}
        })
    }

    override fun getCountryList(countryResponse: CountryResponse?) {
        view.showCountry(countryResponse?.data?.countryList, countryResponse)
    }

    /**
     * countryId is passed to the interactor as it is, null included.
     */
    override fun getStateList(countryId: String?) {
        generalInteractor.getStateList(countryId).enqueue(object : ResponseCallback<StateResponse>(view) {
            override fun onSuccess(baseResponse: StateResponse?) {
                view.showState(baseResponse?.data)
            }

            override fun onError(baseResponse: StateResponse?) {}
        })
    }

    override fun getCityList(stateId: String?) {
        generalInteractor.getCityList(stateId).enqueue(object : ResponseCallback<CityResponse>(view) {
            override fun onSuccess(baseResponse: CityResponse?) {
                view.showCity(baseResponse?.data)
            }

            override fun onError(baseResponse: CityResponse?) {}
        })
    }
}
