/*
 * Shows the sign-up form, fills its texts from LabelManager and sends a sign-up request through
 * the injected presenter, which answers with signUpSuccess or signUpFailed. setupDagger must run
 * before any handler touches presenter, since it is lateinit and only filled by injection. The
 * mobile calling prefix lives in selectedMobileCountryCode: the cached country code LiveData sets
 * it to the list's first entry on each emission, and the selection dialog can change it. Country
 * and language are read from CacheManager at the moment Sign Up is tapped, not kept in this
 * fragment.
 */
package com.welmevan.vmore.screen.authenticate

import android.text.style.ForegroundColorSpan
import androidx.lifecycle.Observer
import com.binaryfork.spanny.Spanny
import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.DialogSelectionAdapter
import com.welmevan.vmore.app.data.CacheManager
import com.welmevan.vmore.base.BaseFragment
import com.welmevan.vmore.dialog.SelectionDialog
import com.welmevan.vmore.dialog.SingleButtonDialog
import com.welmevan.vmore.extension.appComponent
import com.welmevan.vmore.model.response.CountryCodeResponse
import com.welmevan.vmore.model.response.LoginResponse
import com.welmevan.vmore.screen.landing.MainActivity
import com.welmevan.vmore.screen.term.TermActivity
import com.welmevan.vmore.utils.ImageManager
import com.welmevan.vmore.utils.LabelManager
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_new_register.view.*
import qiu.niorgai.StatusBarCompat

class RegisterFragment : BaseFragment(), RegisterFragmentContract.View {


    /**
     * Filled by inject in setupDagger; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: RegisterFragmentContract.Presenter

    /**
     * Null until the LiveData emits or the user picks an entry; while null, signUp gets a null
     * prefix.
     */
    var selectedMobileCountryCode : CountryCodeResponse.CountryCode? = null


    override fun setupDagger() {
        // The module holds this fragment, so the presenter it provides reports back to this view.
        DaggerRegisterFragmentComponent.builder()
            .appComponent(context?.appComponent)
            .registerFragmentModule(RegisterFragmentModule(this))
            .build()
            .inject(this)
    }

    override fun setupLabel() {
        // Register
        requireView().mMobileNoET.hint = LabelManager.getLabel("mobile_number")
        // The backslash keeps the dollar sign literal instead of starting a Kotlin string
        // template.
        requireView().mSignUpForFreeTV.text = LabelManager.getLabel("sign_up_for_free_!_get_us\$1")
        requireView().mItTakesLessThanTV.text = LabelManager.getLabel("it_take_less_than_a_minute_to_signup!")
        requireView().mEmailET.hint = LabelManager.getLabel("email_address")
        requireView().mPasswordET.hint = LabelManager.getLabel("password")
        requireView().mConfirmPasswordET.hint = LabelManager.getLabel("confirm_password")
        requireView().mSignUpTV.text = LabelManager.getLabel("sign_up")
        // Only the log_in part is drawn in colorYellowText, but a click anywhere on the label
        // switches to login.
        requireView().mSignInLabel.text = Spanny(LabelManager.getLabel("already_a_member?")).append(LabelManager.getLabel(" "))
            .append(LabelManager.getLabel("log_in"),
                ForegroundColorSpan(resources.getColor(R.color.colorYellowText)))
        requireView().mTermTV.text = Spanny(LabelManager.getLabel("agree_with_the") + " ")
            .append(LabelManager.getLabel("terms_and_conditions"), ForegroundColorSpan(resources.getColor(R.color.colorYellowText)))
    }

    override fun setupView() {
        // The host must be an AuthenticateActivity, because this cast is not checked.
        StatusBarCompat.changeToLightStatusBar(context as AuthenticateActivity)

        // Register
        requireView().mSignInLabel.setOnClickListener {
            (context as? AuthenticateActivity)?.switchToLogin()
        }

        requireView().mSignUpTV.setOnClickListener {
            // With no cached country an error dialog is shown and no request is sent.
            if(CacheManager.getSelectedCountry() == null) {
                SingleButtonDialog(context)
                    .generalErrorDialog(LabelManager.getLabel("select_your_country"))
                    .show()

            } else {
                // Field text goes out exactly as typed; the push token fills the connId slot and
                // the prefix may be null.
                presenter.signUp(
                    CacheManager.getSelectedCountry()?.countryId,
                    CacheManager.getSelectedLanguage()?.id,
                    requireView().mEmailET.text.toString(),
                    requireView().mPasswordET.text.toString(),
                    requireView().mConfirmPasswordET.text.toString(),
                    requireView().mMobileNoET.text.toString(),
                    CacheManager.getPushToken(),
                    selectedMobileCountryCode?.prefixCallingCode
                )
            }
        }

        requireView().mTermTV.setOnClickListener {
            TermActivity.start(context, false)
        }

        // The sign-up button follows the terms box: enabled when checked, disabled when unchecked.
        requireView().mTermCB.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked) {
                requireView().mSignUpTV.enabled()
            } else {
                requireView().mSignUpTV.disabled()
            }
        }

        requireView().mMobilePrefixPanel.setOnClickListener {
            showCountryCodeSelection()
        }

        // Bound to this fragment's lifecycle; every emission resets the prefix to the list's first
        // entry, replacing any earlier pick from the dialog.
        CacheManager.getCountryCodeResponseLD().observe(this, Observer<CountryCodeResponse> { response ->
            selectCountryCode(response?.firstCountryCodeInList)
        })

        // Codes are requested only when nothing is cached, so reopening the screen reuses the
        // cached list.
        if(CacheManager.getCountryCodeResponseLD().value == null) {
            presenter.getMobileCountryCode()
        }
    }

    fun setSelectedCountry(country : String?) {

    }

    fun setSelectedLanguage(language : String?) {

    }

    /**
     * Null is accepted: the prefix text becomes null and the image loader gets a null path.
     */
    fun selectCountryCode(countryCode: CountryCodeResponse.CountryCode?) {
        selectedMobileCountryCode = countryCode

        ImageManager.loadImageWithUrl(
            context, countryCode?.mobilePath, requireView().mFlagIV, false
        )

        requireView().mMobilePrefixTV.text =  countryCode?.prefixCallingCode
    }

    override fun provideLayoutId(): Int {
        return R.layout.fragment_new_register
    }

    override fun signUpSuccess(
        loginResponse: LoginResponse?,
        pushToken: String?
    ) {
        // The profile is saved to both preferences and CacheManager before the main screen opens.
        prefManager.loginProfile = loginResponse?.data
        CacheManager.setLoginProfile(loginResponse?.data)
        // The flag is set only when a non-empty token was sent with the request; a null or empty
        // token leaves it untouched.
        if(!pushToken.isNullOrEmpty()) {
            prefManager.pushTokenUpdated = true
        }
        MainActivity.start(context)
    }

    /**
     * The dialog text is the server message, which may be null.
     */
    override fun signUpFailed(loginResponse: LoginResponse?) {
        SingleButtonDialog(context)
            .generalErrorDialog(loginResponse?.message)
            .show()
    }

    private fun showCountryCodeSelection() {
        val dialog = SelectionDialog(
            context,
            object : DialogSelectionAdapter.DialogSelectionAdapterListener<CountryCodeResponse.CountryCode> {
                override fun onItemSelected(selectionItem: CountryCodeResponse.CountryCode) {
                    selectCountryCode(selectionItem)
                }
            },
            true
        ).title(LabelManager.getLabel("prefix"))
        // The list is read from the cache when the dialog opens; if nothing is cached yet, setList
        // gets null.
        dialog.setList(CacheManager.getCountryCodeResponseLD().value?.data).show()
    }


}
