/*
 * Drives the login screen: the user picks email/username or mobile login, the fragment builds a
 * username from the active field (prefixing the selected calling code in mobile mode), and it
 * passes that with the password and cached push token to the injected presenter. The presenter
 * answers through loginSucceed or loginFailed, which either store the profile and open
 * MainActivity or show an error dialog. Calling codes come from CacheManager's LiveData; the
 * fragment fetches them only when nothing is cached and defaults to the first entry. setupDagger
 * must run before setupView, because setupView's click handler and the country-code fetch call the
 * presenter.
 */
package com.welmevan.vmore.screen.authenticate

import android.os.Handler
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CompoundButton

import androidx.lifecycle.Observer

import com.binaryfork.spanny.Spanny
import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.DialogSelectionAdapter
import com.welmevan.vmore.app.data.CacheManager
import com.welmevan.vmore.base.BaseFragment
import com.welmevan.vmore.dialog.SelectionDialog
import com.welmevan.vmore.dialog.SingleButtonDialog
import com.welmevan.vmore.enum_.LoginType
import com.welmevan.vmore.extension.getAppComponent
import com.welmevan.vmore.model.response.CountryCodeResponse
import com.welmevan.vmore.model.response.CountryCodeResponse.CountryCode
import com.welmevan.vmore.model.response.LoginResponse
import com.welmevan.vmore.screen.forgetpassword.ForgetPasswordActivity
import com.welmevan.vmore.screen.landing.MainActivity
import com.welmevan.vmore.utils.cleanPrefixCode
import com.welmevan.vmore.utils.ImageManager
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.ScreenManager

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_new_login.*

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

import qiu.niorgai.StatusBarCompat

class LoginFragment : BaseFragment(),
    LoginFragmentContract.View {
    /**
     * Filled by setupDagger; since it is lateinit, reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: LoginFragmentContract.Presenter

    /**
     * Assigning this property also redraws the flag image and the prefix text, so change it
     * through the property rather than the backing field; assigning null leaves the prefix text
     * empty.
     */
    var selectedMobileCountryCode: CountryCode? = null
        set(value) {
            field = value
            ImageManager.loadImageWithUrl(context, value?.mobilePath, mFlagIV, false)
            mMobilePrefixTV.text = value?.prefixCallingCode
        }

    /**
     * The setter keeps both radio buttons, their text colors and the visible input (email field or
     * phone panel) in step with the type; colors are only applied while a context is attached.
     */
    var loginType: LoginType = LoginType.EMAIL
        set(value) {
            field = value
            when (value) {
                LoginType.EMAIL -> {
                    mEmailRB.isChecked = true
                    mPhoneRB.isChecked = false
                    mEmailET.visibility = View.VISIBLE
                    mPhonePanel.visibility = View.GONE
                    context?.run {
                        mEmailRB.setTextColor(resources.getColor(R.color.colorYellowText))
                        mPhoneRB.setTextColor(resources.getColor(R.color.colorBlackText))
                    }
                }

                LoginType.MOBILE -> {
                    mEmailRB.isChecked = false
                    mPhoneRB.isChecked = true
                    mEmailET.visibility = View.GONE
                    mPhonePanel.visibility = View.VISIBLE
                    context?.run {
                        mEmailRB.setTextColor(resources.getColor(R.color.colorBlackText))
                        mPhoneRB.setTextColor(resources.getColor(R.color.colorYellowText))
                    }
                }

            }
        }

    override fun setupDagger() {
        DaggerLoginFragmentComponent.builder()
            .appComponent(context?.getAppComponent())
            .loginFragmentModule(LoginFragmentModule(this))
            .build()
            .inject(this)
    }

    override fun setupLabel() {
        mWelcomeToVMoreTV.text = LabelManager.getLabel("welcome_to_v_more")
        mEnjoyTheShoppingTV.text = LabelManager.getLabel("enjoy_the_shopping!")
        mEmailET.hint = LabelManager.getLabel("email_address") + "/" + LabelManager.getLabel("username")
        mPasswordET.hint = LabelManager.getLabel("password")
        mForgotPasswordTV.text = LabelManager.getLabel("forgot_password")
        mLoginTV.text = LabelManager.getLabel("login")
        mSignUpLabel.text = LabelManager.getLabel("sign_up_for_free!")
        mEmailRB.text = LabelManager.getLabel("email_username")
        mPhoneRB.text = LabelManager.getLabel("mobile_number")
        // The word from "sign_up" is colored yellow and "for_free!" keeps the default color,
        // joined by a space; this styled text is what mSignUpLabel finally shows.
        val yellowText = ForegroundColorSpan(resources.getColor(R.color.colorYellowText))
        val signUpSpanny = Spanny(LabelManager.getLabel("sign_up"), yellowText)
            .append(" ")
            .append(LabelManager.getLabel("for_free!"))
        mSignUpLabel.text = signUpSpanny
    }

    override fun setupView() {
        // Assigning through the setter puts the views into the email state on every setup,
        // whatever the field already holds.
        loginType = LoginType.EMAIL
        // Hard cast: the fragment must be hosted by AuthenticateActivity, or this throws
        // ClassCastException.
        StatusBarCompat.changeToLightStatusBar(context as AuthenticateActivity)

        // Only a button becoming checked changes the type; the unchecked event that the setter
        // itself causes on the other button is ignored by the isChecked guard.
        mEmailRB.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) loginType = LoginType.EMAIL
            }
        })
        mPhoneRB.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) loginType = LoginType.MOBILE
            }
        })
        mSignUpLabel.setOnClickListener {
            (context as? AuthenticateActivity)?.switchToRegister()
        }

        // Opening or closing the keyboard toggles the sign-up padding and scrolls the form; see
        // showLoginButton.
        activity?.let {
            KeyboardVisibilityEvent.setEventListener(
                it
            ) { isOpen ->
                showLoginButton(isOpen)
            }
        }
        mLoginTV.setOnClickListener {
            // A country must be chosen before login; without one, only an error dialog is shown
            // and no request is sent.
            if (CacheManager.getSelectedCountry() == null) {
                SingleButtonDialog(context).generalErrorDialog(LabelManager.getLabel("select_your_country")).show()
            } else
                presenter.login(getUsername(), mPasswordET.text.toString(), CacheManager.getPushToken())
        }
        mForgotPasswordTV.setOnClickListener {
            ForgetPasswordActivity.start(context)
        }
        mMobilePrefixPanel.setOnClickListener {
            showCountryCodeSelection()
        }

        // Each new country-code response resets the selection to its first entry, replacing any
        // pick made in the dialog; an already cached value is also delivered to this observer once
        // the fragment is started.
        CacheManager.countryCodeResponseLD.observe(this, Observer<CountryCodeResponse> { response ->
            selectedMobileCountryCode = response?.firstCountryCodeInList
        })
        // The observer is registered first so the fetched response reaches it; the fetch is
        // skipped when codes are already cached.
        if (CacheManager.countryCodeResponseLD.value == null) {
            presenter.getMobileCountryCode()
        }
    }

    /**
     * The list is read straight from the cached response, so it is null until country codes have
     * loaded.
     */
    private fun showCountryCodeSelection() {
        SelectionDialog(
            context,
            object : DialogSelectionAdapter.DialogSelectionAdapterListener<CountryCode> {
                override fun onItemSelected(selectionItem: CountryCode) {
                    selectedMobileCountryCode = selectionItem
                }
            }, true
        )
            .title(LabelManager.getLabel("prefix"))
            .setList(CacheManager.countryCodeResponseLD.value?.data)
            .show()
    }

    private fun getUsername(): String{
        // Example: if the cleaned prefix is "60" and the entered number is "123456789", the
        // username is "60123456789"; in email mode the text field is returned unchanged.
        return when (loginType) {
            LoginType.EMAIL -> mEmailET.text.toString()
            LoginType.MOBILE -> {
                // calling code of the selected country followed by the entered number
                val prefix = (selectedMobileCountryCode?.prefixCallingCode?.cleanPrefixCode())
                return prefix.plus(mPhoneET.text.toString())
            }
        }
    }

    private fun showLoginButton(keyboardIsOpen: Boolean) {
        if (keyboardIsOpen) {
            mSignUpPadding.visibility = View.GONE
        } else {
            mSignUpPadding.visibility = View.VISIBLE
        }
        // The scroll is posted 100 ms later to give the layout time to react to the keyboard;
        // scrolling by the device height aims at the end of mSV.
        if (keyboardIsOpen && mSV != null) {
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    mSV.smoothScrollTo(0, ScreenManager.deviceHeightInPx)
                }
            }, 100)
        }
    }

    override fun provideLayoutId(): Int {
        return R.layout.fragment_new_login
    }

    fun setSelectedLanguage(language: String?) {

    }

    fun setSelectedCountry(country: String?) {

    }

    /**
     * Saves the profile in both prefManager and CacheManager before starting MainActivity; the
     * push token is marked as updated only when a non-empty one is reported back.
     */
    override fun loginSucceed(loginResponseData: LoginResponse.Data?, pushToken: String?) {
        prefManager.loginProfile = loginResponseData
        CacheManager.setLoginProfile(loginResponseData)
        if (!pushToken.isNullOrEmpty()) {
            prefManager.pushTokenUpdated = true
        }
        MainActivity.start(context, true)
    }

    override fun loginFailed(loginResponse: LoginResponse?) {
        // Shows the generic failure label together with the response's message, if there is one.
        SingleButtonDialog(context).generalErrorDialog(LabelManager.getLabel("login_failed"), loginResponse?.message).show()
    }
}
