package com.welmevan.vmore.screen.splashscreen

import com.welmevan.vmore.app.ResponseCallback
import com.welmevan.vmore.base.BasePresenterImpl
import com.welmevan.vmore.interactor.GeneralInteractor
import com.welmevan.vmore.model.response.CountryResponse
import com.welmevan.vmore.model.response.LanguageResponse

/**
 * The view is held directly, so it stays referenced until calls finish.
 */
class StarterActivityPresenterImpl(private val generalInteractor: GeneralInteractor, var view: StarterActivityContract.View) : BasePresenterImpl(view),
    StarterActivityContract.Presenter {

    override fun getLanguage() {
        // The view passed to ResponseCallback is given to the base callback along with each
        // request.
        generalInteractor.getLanguageList().enqueue(object : ResponseCallback<LanguageResponse>(view){
            override fun onSuccess(baseResponse: LanguageResponse?) {
                view.showLanguageSelection(baseResponse?.data?.languageList, baseResponse)
            }

            // Errors are ignored here, so a failed request leaves startup waiting with no next
            // step. The same holds for the other two requests.
            override fun onError(baseResponse: LanguageResponse?) {

            }

        })
    }

    override fun getCountry() {
        generalInteractor.getCountryList().enqueue(object : ResponseCallback<CountryResponse>(view) {
            override fun onSuccess(baseResponse: CountryResponse?) {
                view.showCountrySelection(baseResponse?.data?.countryList, baseResponse)
            }

            override fun onError(baseResponse: CountryResponse?) {

            }

        })
    }

    override fun getDefaultCountry() {
        generalInteractor.getDefaultCountry().enqueue(object : ResponseCallback<CountryResponse>(view) {
            override fun onSuccess(baseResponse: CountryResponse?) {
                view.getDefaultCountrySuccess(baseResponse?.data?.countryList, baseResponse)
            }

            override fun onError(baseResponse: CountryResponse?) {

            }

        })
    }

    override fun getMobileCountryCode() {
        // Delegates to the shared base implementation, which reports back through
        // getCountryCodeSuccess.
        super.getMobileCountryCode(generalInteractor)
    }

}
