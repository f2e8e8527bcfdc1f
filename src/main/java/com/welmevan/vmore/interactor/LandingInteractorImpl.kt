/*
 * Fetches the home data by passing a new BaseRequest, with nothing set on it, to DataRepository.
 * Whatever that request sends comes from BaseRequest's own defaults.
 */
package com.welmevan.vmore.interactor

import com.welmevan.vmore.app.DataRepository
import com.welmevan.vmore.model.request.BaseRequest
import com.welmevan.vmore.model.response.HomeResponse
import retrofit2.Call

class LandingInteractorImpl(private val dataRepository: DataRepository) : LandingInteractor {

    override fun getHome(): Call<HomeResponse> {
        return dataRepository.getHome(BaseRequest())
    }
}
