/*
 * Declares the lookup calls for reference data and app configuration: languages, countries and the
 * default country, mobile country codes, states, cities, app info and app settings.
 */
package com.welmevan.vmore.interactor

import com.welmevan.vmore.model.response.AppInfoResponse
import com.welmevan.vmore.model.response.AppSettingResponse
import com.welmevan.vmore.model.response.CityResponse
import com.welmevan.vmore.model.response.CountryCodeResponse
import com.welmevan.vmore.model.response.CountryResponse
import com.welmevan.vmore.model.response.LanguageResponse
import com.welmevan.vmore.model.response.StateResponse
import retrofit2.Call

interface GeneralInteractor {
    fun getMobileCountryCode(): Call<CountryCodeResponse>
    /**
     * Lookups are chained by id: states are fetched by country id, and cities by state id.
     */
    fun getStateList(countryId: String?): Call<StateResponse>
    fun getLanguageList(): Call<LanguageResponse>
    fun getCountryList(): Call<CountryResponse>
    fun getDefaultCountry(): Call<CountryResponse>
    /**
     * OS, language id and version come from the caller, and the implementation passes them on
     * unchanged.
     */
    fun getAppInfo(
        os: String?,
        langId: String?,
        version: String?,
    ): Call<AppInfoResponse>
    fun getCityList(stateId: String?): Call<CityResponse>
    fun getAppSettings(): Call<AppSettingResponse>


}
