/*
 * Shows either the login or the register fragment in R.id.container, picked by a boolean extra,
 * and swaps between them with replace. Dagger fills the lateinit fragment and presenter fields, so
 * injection has to finish before setupView uses them. Setup then fills CacheManager with the
 * country response and then the language response. It reads the cache first and asks the presenter
 * only for what is missing. The presenter answers through showCountrySelection and
 * showLanguageSelection, which always run in that order. isLoginPage tracks the visible fragment
 * so that translation results relabel the right one.
 */
package com.welmevan.vmore.screen.authenticate

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import com.welmevan.vmore.R
import com.welmevan.vmore.app.data.CacheManager
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.extension.getAppComponent
import com.welmevan.vmore.model.response.CountryResponse
import com.welmevan.vmore.model.response.LanguageResponse
import com.welmevan.vmore.utils.pushActivity
import org.json.JSONObject
import qiu.niorgai.StatusBarCompat
import javax.inject.Inject

class AuthenticateActivity : BaseActivity(), AuthenticateActivityContract.View {

    @Inject
    lateinit var loginFragment: LoginFragment
    @Inject
    lateinit var registerFragment: RegisterFragment
    @Inject
    lateinit var presenter: AuthenticateActivityContract.Presenter

    /**
     * setupView overwrites this starting value, so true only matters before the extras are read.
     */
    var isLoginPage = true

    companion object {
        /**
         * Key for the Boolean extra that start writes and setupView reads.
         */
        val EXTRA_IS_LOGIN = "extra_is_login"

        /**
         * A null context starts nothing; it returns before any intent is built.
         */
        fun start(mContext: Context?, login: Boolean) {
            val intent = Intent(mContext ?: return, AuthenticateActivity::class.java)
            intent.putExtra(EXTRA_IS_LOGIN, login)
            mContext?.pushActivity(intent)
        }
    }

    override fun setupDagger() {
        DaggerAuthenticateActivityComponent.builder()
                .appComponent(getAppComponent(this))
                .authenticateActivityModule(AuthenticateActivityModule(this))
                .build()
                .inject(this)
    }

    override fun provideLayoutId(): Int {
        return R.layout.activity_authenticate
    }

    override fun setupView() {
        StatusBarCompat.cancelLightStatusBar(this)

        findViewById<ImageView>(R.id.mBackIV).setOnClickListener {
            onBackPressed()
        }

        // If the extras or this key are missing, this gives false, the same as the register
        // fragment the code below adds in that case.
        isLoginPage = intent.extras?.getBoolean(EXTRA_IS_LOGIN) ?: false
        // Three cases lead to two outcomes: login true adds the login fragment, while login false
        // or no extras at all adds the register fragment.
        intent.extras?.let {
            if (it.getBoolean(EXTRA_IS_LOGIN)) {
                supportFragmentManager
                        .beginTransaction()
                        .add(R.id.container, loginFragment)
                        .commit()
            } else {
                supportFragmentManager
                        .beginTransaction()
                        .add(R.id.container, registerFragment)
                        .commit()
            }
        } ?: run {
            supportFragmentManager
                    .beginTransaction()
                    .add(R.id.container, registerFragment)
                    .commit()
        }

        // A cached country still goes through showCountrySelection instead of skipping it, so the
        // language check runs either way.
        if (CacheManager.getCountryResponse() != null) {
            showCountrySelection(CacheManager.getCountryResponse()!!)
        } else {
            presenter.getCountryList()
        }
    }

    /**
     * replace removes the login fragment. isLoginPage changes first, so later translation results
     * go to the register fragment.
     */
    fun switchToRegister() {
        isLoginPage = false
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, registerFragment)
                .commit()
    }

    fun switchToLogin() {
        isLoginPage = true
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, loginFragment)
                .commit()
    }

    /**
     * Nothing to label here; each fragment's setupLabel is called from getTranslationListSuccess
     * instead.
     */
    override fun setupLabel() {

    }

    override fun getTranslationListSuccess(jsonObject: JSONObject?) {
        super.getTranslationListSuccess(jsonObject)

        // Only the fragment on screen is relabelled after the base class handles the translations.
        if (isLoginPage) {
            loginFragment.setupLabel()
        } else {
            registerFragment.setupLabel()
        }
    }

    /**
     * The response is cached even when it is null. A cached language response skips the network
     * request and goes straight to showLanguageSelection.
     */
    override fun showCountrySelection(countryResponse: CountryResponse?) {
        with (CacheManager) {
            setCountryResponse(countryResponse)
            if (getLanguageResponse() != null) {
                showLanguageSelection(getLanguageResponse()!!)
            } else {
                presenter.getLanguageList()
            }
        }
    }

    /**
     * Last step of the chain: it stores the response and shows nothing.
     */
    override fun showLanguageSelection(languageResponse: LanguageResponse?) {
        CacheManager.languageResponse = languageResponse
    }

}
