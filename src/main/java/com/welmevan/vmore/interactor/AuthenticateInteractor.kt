/*
 * Declares the authentication calls the app makes: login, sign-up, password reset, fetching a term
 * and recording the user's agreement. Each method returns a Retrofit Call for the caller to run.
 */
package com.welmevan.vmore.interactor

import com.welmevan.vmore.model.response.EditProfileResponse
import com.welmevan.vmore.model.response.ForgotPasswordResponse
import com.welmevan.vmore.model.response.LoginResponse
import com.welmevan.vmore.model.response.TermResponse
import retrofit2.Call

interface AuthenticateInteractor {
    fun login(
        email: String?,
        nickname: String?,
        password: String?,
        authType: String?,
        connectId: String?
    ): Call<LoginResponse>

    fun forgetPassword(email: String?): Call<ForgotPasswordResponse>

    fun getTerm(pid: String?): Call<TermResponse>

    /**
     * Takes no arguments, and the implementation always sends agreement "1", so this call can only
     * record agreement.
     */
    fun updateProfileWithAgreement(): Call<EditProfileResponse>

    fun signUp(
        countryId: String?,
        langId: String?,
        email: String?,
        password: String?,
        confirmPassword: String?,
        mobileNo: String?,
        connectId: String?,
        mobileCountryCode: String?
    ): Call<LoginResponse>
}
