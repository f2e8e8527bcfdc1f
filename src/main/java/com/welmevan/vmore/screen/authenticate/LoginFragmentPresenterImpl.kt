/*
 * Sends a login request for the login screen and reports the outcome to its view. login sorts the
 * typed username into either the email or the nickname slot by the isEmail check, sends both slots
 * with the matching AuthType name, the password and connId to the authenticate interactor, and
 * enqueues the call. The callback gives the response data plus the caller's connId to
 * loginSucceed, or the whole response to loginFailed. Country code lookup goes to the base
 * presenter with the general interactor.
 */
package com.welmevan.vmore.screen.authenticate

import android.util.Patterns
import com.welmevan.vmore.app.ResponseCallback
import com.welmevan.vmore.base.BasePresenterImpl
import com.welmevan.vmore.enum_.AuthType
import com.welmevan.vmore.interactor.AuthenticateInteractor
import com.welmevan.vmore.interactor.GeneralInteractor
import com.welmevan.vmore.model.response.LoginResponse
import com.welmevan.vmore.utils.isEmail

class LoginFragmentPresenterImpl(
    private val authenticateInteractor: AuthenticateInteractor,
    private val generalInteractor: GeneralInteractor,
    var view: LoginFragmentContract.View
) : BasePresenterImpl(view),
    LoginFragmentContract.Presenter {
    override fun login(username: String,
                       password: String,
                       connId: String?) {


        // Exactly one of email and nickName is set: an email goes in email with loginType EMAIL,
        // anything else goes in nickName with NICK_NAME.
        val email : String?
        val nickName : String?
        val loginType : String = if(username.isEmail()) {
            email = username
            nickName = null
            AuthType.EMAIL.name
        } else {
            email = null
            nickName = username
            AuthType.NICK_NAME.name
        }

        // login returns at once; the view learns the result only through this callback.
        authenticateInteractor.login(
            email,
            nickName,
            password,
            loginType,
            connId
        ).enqueue(object :
            ResponseCallback<LoginResponse>(view) {
            override fun onSuccess(baseResponse: LoginResponse?) {
                // data may be null when the response body is null, so the view must accept null.
                view.loginSucceed(baseResponse?.data, connId)
            }

            override fun onError(baseResponse: LoginResponse?) {
                view.loginFailed(baseResponse)
            }
        })
    }

    /**
     * Matches the whole string against Android's built-in email pattern.
     */
    private fun isEmailValid(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    override fun getMobileCountryCode() {
        super.getMobileCountryCode(generalInteractor)
    }
}
