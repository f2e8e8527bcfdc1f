/*
 * Declares the single call that fetches the home data as a HomeResponse.
 */
package com.welmevan.vmore.interactor

import com.welmevan.vmore.model.response.HomeResponse
import retrofit2.Call

interface LandingInteractor {
    fun getHome(): Call<HomeResponse>
}
