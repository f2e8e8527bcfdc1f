/*
 * Implements GeneralInteractor by passing every call straight to DataRepository with its arguments
 * unchanged. No request objects, signatures or cached values are added here, unlike in the
 * authentication and cart interactors. Any defaulting or checking of the ids therefore has to
 * happen in the caller or the repository.
 */
package com.welmevan.vmore.interactor

import com.welmevan.vmore.app.DataRepository
import com.welmevan.vmore.model.response.AppInfoResponse
import com.welmevan.vmore.model.response.AppSettingResponse
import com.welmevan.vmore.model.response.CityResponse
import com.welmevan.vmore.model.response.CountryCodeResponse
import com.welmevan.vmore.model.response.CountryResponse
import com.welmevan.vmore.model.response.LanguageResponse
import com.welmevan.vmore.model.response.StateResponse
import retrofit2.Call

class GeneralInteractorImpl(private val dataRepository: DataRepository) : GeneralInteractor {

    override fun getMobileCountryCode(): Call<CountryCodeResponse> {
        return dataRepository.getMobileCountryCode()
    }

    override fun getLanguageList(): Call<LanguageResponse> {
        return dataRepository.getLanguage()
    }

    override fun getCountryList(): Call<CountryResponse> {
        return dataRepository.getCountry()
    }

    /**
     * getDefaultCountry and getCountryList both return CountryResponse but call separate
     * repository methods.
     */
    override fun getDefaultCountry(): Call<CountryResponse> {
        return dataRepository.getDefaultCountry()
    }

    override fun getStateList(countryId: String?): Call<StateResponse> {
        return dataRepository.getState(countryId)
    }

    /**
     * A null stateId is passed to the repository as is, and a null countryId likewise above.
     */
    override fun getCityList(stateId: String?): Call<CityResponse> {
        return dataRepository.getCity(stateId)
    }

    override fun getAppInfo(
        os: String?,
        langId: String?,
        version: String?,
    ): Call<AppInfoResponse> {
        // The three values go through in the same order in which they were received.
        return dataRepository.getAppInfo(os, langId, version)
    }

    override fun getAppSettings(): Call<AppSettingResponse> {
        return dataRepository.getAppSetting()
    }
}
