/*
 * Turns authentication arguments into request objects and hands them to DataRepository, returning
 * its Retrofit Call as is. Login and sign-up requests get the same extra fields: device, OS and
 * app-version details from AppsDevice, a fixed push type, and a connection id that is never null.
 * The term lookup adds an spm signature built from the pid. Password reset and the agreement
 * update just wrap one field each.
 */
package com.welmevan.vmore.interactor

import com.welmevan.vmore.app.AppsDevice
import com.welmevan.vmore.app.DataRepository
import com.welmevan.vmore.model.request.EditProfileRequest
import com.welmevan.vmore.model.request.ForgotPasswordRequest
import com.welmevan.vmore.model.request.LoginRequest
import com.welmevan.vmore.model.request.RegisterRequest
import com.welmevan.vmore.model.request.TermRequest
import com.welmevan.vmore.model.response.EditProfileResponse
import com.welmevan.vmore.model.response.ForgotPasswordResponse
import com.welmevan.vmore.model.response.LoginResponse
import com.welmevan.vmore.model.response.TermResponse
import com.welmevan.vmore.utils.hashWithAlgorithm
import retrofit2.Call

class AuthenticateInteractorImpl(private val dataRepository: DataRepository) : AuthenticateInteractor {

    override fun login(
        email: String?,
        nickname: String?,
        password: String?,
        authType: String?,
        connectId: String?
    ): Call<LoginResponse> {
        val loginRequest = LoginRequest().apply {
            this.email = email
            this.nickName = nickname
            this.password = password
            this.authType = authType
            // A null connectId is sent as an empty string, so the field is always present; sign-up
            // does the same.
            this.connId = connectId ?: ""
            // Device details are read from AppsDevice on every call rather than kept here.
            this.device = AppsDevice.getDevice()
            this.appsVersion = AppsDevice.getAppVersion()
            this.os = AppsDevice.getOs()
            this.osVersion = AppsDevice.getOsVersion()
            this.manufacture = AppsDevice.getManufacture()
            // The push type is fixed whatever the device, and sign-up sends the same value.
            this.pushType = "JPUSH"
        }
        return dataRepository.login(loginRequest)
    }

    override fun signUp(
        countryId: String?,
        langId: String?,
        email: String?,
        password: String?,
        confirmPassword: String?,
        mobileNo: String?,
        connectId: String?,
        mobileCountryCode: String?
    ): Call<LoginResponse> {
        val registerRequest = RegisterRequest().apply {
            this.countryId = countryId
            this.langId = langId
            this.email = email
            this.password = password
            // confirmPassword is passed on as given; nothing here compares it with password.
            this.confirmPassword = confirmPassword
            // Sign-up always registers with auth type EMAIL, while login takes authType from its
            // caller.
            authType = "EMAIL"
            this.connId = connectId ?: ""
            this.device = AppsDevice.getDevice()
            this.appsVersion = AppsDevice.getAppVersion()
            this.os = AppsDevice.getOs()
            this.osVersion = AppsDevice.getOsVersion()
            this.manufacture = AppsDevice.getManufacture()
            this.pushType = "JPUSH"
            this.mobileNo = mobileNo
            this.mobilePrefixCode = mobileCountryCode
        }
        return dataRepository.signUp(registerRequest)
    }

    override fun forgetPassword(email: String?): Call<ForgotPasswordResponse> {
        val forgotPasswordRequest = ForgotPasswordRequest().apply {
            this.email = email
        }
        return dataRepository.forgotPassword(forgotPasswordRequest)
    }

    override fun getTerm(pid: String?): Call<TermResponse> {
        val termRequest = TermRequest().apply {
            this.pid = pid
            // spm is the SHA-1, by hashWithAlgorithm, of the pid followed by the literal "text".
            // For pid "7" the hashed input is "7text". A null pid is interpolated as "null",
            // giving "nulltext", so a signature is still sent.
            this.spm = "${pid}text".hashWithAlgorithm("SHA-1")
        }
        return dataRepository.getTermList(termRequest)
    }


    override fun updateProfileWithAgreement(): Call<EditProfileResponse> {
        val editProfileRequest = EditProfileRequest().apply {
            // Only agreement is set, to "1"; every other EditProfileRequest field keeps its
            // default.
            this.agreement = "1"
        }
        return dataRepository.updateProfile(editProfileRequest)
    }
}
