/*
 * Contract between the selection screen and its presenter, with a presenter loader and a matching
 * view show callback for each list. Language and country each have two loaders, one with no
 * arguments and one that takes a response the caller already holds, and their show callbacks pass
 * that response back. State and city lists are loaded by the id of their parent country or state.
 */
package com.welmevan.vmore.screen.landing.profile

import com.welmevan.vmore.base.BasePresenter
import com.welmevan.vmore.base.BaseView
import com.welmevan.vmore.model.response.CountryResponse
import com.welmevan.vmore.model.response.LanguageResponse
import com.welmevan.vmore.viewholder.holder.SelectionHolder

interface SelectionActivityContract {

    interface View : BaseView {
        fun showLanguage(languageList: List<SelectionHolder>?, languageResponse: LanguageResponse?)
        fun showCountry(countryList: List<SelectionHolder>?, countryResponse: CountryResponse?)
        fun showState(stateList: List<SelectionHolder>?)
        fun showCity(cityList: List<SelectionHolder>?)
    }

    interface Presenter : BasePresenter {
        fun getLanguageList()
        fun getLanguageList(languageResponse: LanguageResponse?)
        fun getCountryList()
        fun getCountryList(countryResponse: CountryResponse?)
        fun getStateList(countryId: String?)
        fun getCityList(stateId: String?)
    }
}
