/*
 * Pairs the authenticate view, which receives country and language responses, with the presenter
 * that requests them. The activity and the presenter implementation refer to each other through
 * these interfaces.
 */
package com.welmevan.vmore.screen.authenticate

import com.welmevan.vmore.base.BaseView
import com.welmevan.vmore.model.response.CountryResponse
import com.welmevan.vmore.model.response.LanguageResponse

interface AuthenticateActivityContract {

    interface View : BaseView {
        fun showCountrySelection(countryResponse: CountryResponse?)
        fun showLanguageSelection(languageResponse: LanguageResponse?)
    }

    interface Presenter {
        fun getCountryList()
        fun getLanguageList()
    }

}
