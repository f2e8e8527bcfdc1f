/*
 * Runs the first-launch setup as a chain in which each view callback starts the next presenter
 * request: languages, then countries once getTranslationListSuccess arrives, then the mobile
 * country code, and on the TW flavor the default country. Lists are either picked automatically or
 * offered in a SelectionDialog, and the chosen item goes to selectLanguage or selectCountry from
 * BaseActivity. The country response is kept in CacheManager between showCountrySelection and
 * getCountryCodeSuccess, so the later step reads the list from there. Every path of the chain ends
 * by starting MainActivity.
 */
package com.welmevan.vmore.screen.splashscreen

import android.content.Context
import android.content.Intent

import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.DialogSelectionAdapter
import com.welmevan.vmore.app.data.CacheManager
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.dialog.SelectionDialog
import com.welmevan.vmore.extension.getAppComponent
import com.welmevan.vmore.model.response.CountryCodeResponse
import com.welmevan.vmore.model.response.CountryResponse
import com.welmevan.vmore.model.response.LanguageResponse
import com.welmevan.vmore.screen.landing.MainActivity
import com.welmevan.vmore.utils.FlavorManager
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.pushStaticActivity

import javax.inject.Inject

import org.json.JSONObject

class StarterActivity : BaseActivity(), StarterActivityContract.View {

    /**
     * Filled by setupDagger, so no presenter call may happen before injection or the lateinit
     * access throws.
     */
    @Inject
    lateinit var presenter: StarterActivityContract.Presenter

    override fun setupDagger() {
        // Passes this activity to the module, which hands it to the presenter as its view.
        DaggerStarterActivityComponent.builder()
            .appComponent(getAppComponent())
            .starterActivityModule(StarterActivityModule(this))
            .build()
            .inject(this)
    }

    override fun setupView() {
        // Starts the setup chain, and every later request follows from a callback of this one.
        presenter.getLanguage()
    }

    override fun provideLayoutId(): Int = R.layout.activity_starter

    override fun showLanguageSelection(
        languageList: List<LanguageResponse.Data.Language>?,
        languageResponse: LanguageResponse?
    ) {

        // On the TW flavor no dialog is shown, and a null language list passes null to
        // selectLanguage.
        if (FlavorManager.isVMoreTW()) {
            // pilih locale zh-TW, kalo tidak ada pilih index ke nol
            selectLanguage(languageList?.find { it.locale == "zh-TW" } ?: languageList?.first())
        } else {
            // Other flavors wait for the user, and the chain goes on only once an item is
            // selected.
            SelectionDialog(this@StarterActivity, object : DialogSelectionAdapter.DialogSelectionAdapterListener<LanguageResponse.Data.Language>{
                override fun onItemSelected(selectionItem: LanguageResponse.Data.Language) {
                    selectLanguage(selectionItem)
                }
            }, false)
                .title(LabelManager.getLabel("language"))
                .setList(languageList)
                .show()
        }
    }

    /**
     * Countries are requested only after super has processed the translation list.
     */
    override fun getTranslationListSuccess(jsonObject: JSONObject?) {
        super.getTranslationListSuccess(jsonObject)

        presenter.getCountry()
    }

    override fun showCountrySelection(
        countryList: List<CountryResponse.Data.Country>?,
        countryResponse: CountryResponse?
    ) {
        // The list argument is unused; the whole response is cached because getCountryCodeSuccess
        // and its dialog read the country list back from CacheManager.
        CacheManager.setCountryResponse(countryResponse)

        presenter.getMobileCountryCode()
    }

    override fun getCountryCodeSuccess(countryCodeResponse: CountryCodeResponse?) {
        super.getCountryCodeSuccess(countryCodeResponse)

        if (FlavorManager.isVMoreTW()) {
            presenter.getDefaultCountry()
        } else {
            // pilihan negara hanya ditampilkan apabila countryId awal adalah 257
            if (countryCodeResponse?.firstCountryCodeInList?.countryId?.equals("257", true) == true) {
                SelectionDialog(this@StarterActivity, object : DialogSelectionAdapter.DialogSelectionAdapterListener<CountryResponse.Data.Country>{
                    override fun onItemSelected(selectionItem: CountryResponse.Data.Country) {
                        selectCountry(selectionItem)
                        // This path starts MainActivity without the firstStart argument, unlike
                        // the other two.
                        MainActivity.start(this@StarterActivity)
                    }
                }, false)
                    .title(LabelManager.getLabel("prefix"))

                    .setList(CacheManager.getCountryResponse()?.data?.countryList)
                    .show()
            } else {
                // Any other id is looked up in the country list cached by showCountrySelection.
                selectCountry(
                    CacheManager.getCountryResponse()?.data?.getCountryById(
                        countryCodeResponse?.firstCountryCodeInList?.countryId
                    )
                )

                MainActivity.start(this@StarterActivity, firstStart = true)
            }
        }
    }

    override fun getDefaultCountrySuccess(
        countryList: List<CountryResponse.Data.Country>?,
        countryResponse: CountryResponse?
    ) {
        // Selects the first country of the default list; a null list passes null.
        selectCountry(countryList?.first())

        MainActivity.start(this@StarterActivity, firstStart = true)
    }

    /**
     * Nothing is needed here, since the dialog titles are read through LabelManager when they
     * open.
     */
    override fun setupLabel() {

    }

    // Retry starts again from the language list, since each later step starts from the one before.
    override fun onRetry() = presenter.getLanguage()

    companion object {
        fun start(mContext: Context) {
            // The two flags clear any existing task and start a new one, so nothing stays behind
            // this screen.
            val intent = Intent(mContext, StarterActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

            mContext.pushStaticActivity(intent)
        }
    }
}
