/*
 * Defines both sides of the starter screen, where each presenter request reports back through a
 * matching view callback.
 */
package com.welmevan.vmore.screen.splashscreen

import com.welmevan.vmore.base.BasePresenter
import com.welmevan.vmore.base.BaseView
import com.welmevan.vmore.model.response.CountryResponse
import com.welmevan.vmore.model.response.LanguageResponse

interface StarterActivityContract {
    interface View : BaseView {
        fun showLanguageSelection(languageList: List<LanguageResponse.Data.Language>?, languageResponse: LanguageResponse?)

        /**
         * Receives the full country response as well as the list, so the view can cache it.
         */
        fun showCountrySelection(countryList: List<CountryResponse.Data.Country>?, countryResponse: CountryResponse?)

        /**
         * Called only from the default-country request.
         */
        fun getDefaultCountrySuccess(countryList: List<CountryResponse.Data.Country>?, countryResponse: CountryResponse?)
    }

    interface Presenter : BasePresenter{
        fun getLanguage()

        fun getCountry()

        fun getDefaultCountry()

        fun getMobileCountryCode()
    }
}
