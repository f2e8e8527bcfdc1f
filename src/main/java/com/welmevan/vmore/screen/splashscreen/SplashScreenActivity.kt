/*
 * Runs the launch screen: one second after setup it animates the background card, then requests
 * the language list and app settings and opens the next screen. Each presenter reply arrives
 * through a View callback that makes the next request. The paused and resumeLauch flags stop
 * navigation while the activity is paused and restart the chain on resume.
 */
package com.welmevan.vmore.screen.splashscreen

import android.os.Handler
import android.view.View
import cn.jpush.android.api.JPushInterface
import com.google.gson.Gson
import com.welmevan.vmore.R
import com.welmevan.vmore.app.data.CacheManager
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.dialog.SingleButtonDialog
import com.welmevan.vmore.extension.getAppComponent
import com.welmevan.vmore.model.response.AppSettingResponse
import com.welmevan.vmore.model.response.LanguageResponse
import com.welmevan.vmore.screen.landing.MainActivity
import com.welmevan.vmore.utils.FileManager
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.ScreenManager
import com.welmevan.vmore.utils.animFloat
import com.welmevan.vmore.utils.toPx
import com.obrafen.wkdialog.BaseSingleButtonListener
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_splashscreen.*
import org.json.JSONObject

class SplashScreenActivity : BaseActivity(), SplashScreenActivityContract.View {


    @Inject
    lateinit var presenter: SplashScreenActivityContract.Presenter
    /**
     * Set in onPause and cleared in onResume; launch checks it so no screen is opened in the
     * background.
     */
    var paused = false
    /**
     * Marks a launch skipped while paused; onResume clears it and reruns the whole chain from the
     * language list instead of calling launch.
     */
    var resumeLauch = false
    override fun setupDagger() {
        DaggerSplashScreenActivityComponent.builder()
            .appComponent(getAppComponent())
            .splashScreenActivityModule(SplashScreenActivityModule(this)).build().inject(this)
    }

    override fun setupLabel() {

    }

    override fun setupView() {
        val handler = Handler()
        handler.postDelayed({
            launchAnimation()
        }, 1000)
    }

    /**
     * A language the user picked before wins over the server's default.
     */
    override fun showLanguageList(languageResponse: LanguageResponse?) {
        CacheManager.languageResponse = languageResponse
        if(CacheManager.selectedLanguage!=null)
            selectLanguage(CacheManager.selectedLanguage, false)
        else
            selectLanguage(languageResponse?.data?.defaultLanguage, false)
    }

    override fun onInternetSucks() {
        // Retry always re-requests the language list, whichever request failed.
        SingleButtonDialog(this).
            generalErrorDialog(LabelManager.getLabel("connection_failed"),
                LabelManager.getLabel("please_check_your_network_connection"), LabelManager.getLabel("retry"))
            .listener(object: BaseSingleButtonListener{
            override fun onAction() {
                presenter.getLanguageList()
            }

        }).show()
    }

    /**
     * App settings are requested only after the base class has handled the translations.
     */
    override fun getTranslationListSuccess(jsonObject: JSONObject?) {
        super.getTranslationListSuccess(jsonObject)
        presenter.getAppSetting()
    }

    override fun onAppSettingSuccess(appSettingResponse: AppSettingResponse?) {
        CacheManager.appSettingData = appSettingResponse?.data
        val appSettingString = Gson().toJson(appSettingResponse)
        // This saved copy is what onAppSettingError reads back when a later fetch fails.
        FileManager.writeToFile(this, appSettingString, "app_settings.json")
        launch()
    }

    override fun onAppSettingError(appSettingResponse: AppSettingResponse?) {
        // Falls back to the last saved file, then to the copy bundled in assets when that is
        // blank, so launch still runs.
        var appSettingString = FileManager.readFromFile(this, "app_settings.json")
        if(appSettingString.isNullOrBlank()){
            appSettingString = FileManager.readFromAssets(assets, "app_settings.json")
        }
        CacheManager.appSettingData = Gson().fromJson(appSettingString, AppSettingResponse::class.java).
            data
        launch()
    }

    private fun launch(){
        if(paused){
            resumeLauch = true
            return
        }
        //Launch Main
        if(CacheManager.selectedLanguage != null && CacheManager.selectedCountry != null){
            MainActivity.start(this, CacheManager.loginProfile!=null)
        }
        else {
            StarterActivity.start(this)
        }
    }

    private fun launchAnimation(){
        // Example with originHeight 270px and a 1920px screen: gapHeight is 1650, value runs 270
        // to 1920 so progress runs 0 to 1, and height shrinks from 1920 to 270; at progress 0.5 it
        // is 1095.
        val originHeight = 90f.toPx(this)
        val deviceHeight = ScreenManager.deviceHeightInPx
        val deviceWidth = ScreenManager.getDeviceWidthInPx()
        val gapHeight = deviceHeight - originHeight
        val originRadius = 0
        val gapRadius = 16f.toPx(this)
        mBackgroundCV.animFloat(800, originHeight.toFloat(), deviceHeight.toFloat(), { value, _ ->
            val progress = (value - originHeight) / gapHeight
            mBackgroundCV.layoutParams.apply {
                height = (deviceHeight - gapHeight *progress).toInt()
                mBackgroundCV.layoutParams = this
            }
            // Corners round only after 20% progress, growing linearly to gapRadius over the
            // remaining 80%; progress 0.6 gives half of gapRadius, and values of 1px or less are
            // not set.
            if(progress > 0.2){
                val radius = originRadius+gapRadius*((progress - 0.2).toFloat() / (1f-0.2).toFloat())
                if(radius>1)
                    mBackgroundCV.radius = radius
            }
            mIntroTV.alpha = 1.0f* progress

        })
        // A 750ms run of the same range narrows the width from screen width to originHeight,
        // ending as a square; the second block shows the progress bar, starts the push SDK and
        // requests languages.
        mBackgroundCV.animFloat(750, originHeight.toFloat(), deviceHeight.toFloat(), { value, _ ->
            val progress = (value - originHeight) / gapHeight
            mBackgroundCV.layoutParams.apply {
                width = (deviceWidth - (deviceWidth - originHeight) *progress).toInt()
                mBackgroundCV.layoutParams = this
            }
        }, {
            mProgressPB.visibility = View.VISIBLE
            JPushInterface.setDebugMode(true)
            JPushInterface.init(this)
            presenter.getLanguageList()
        })
    }

    override fun provideLayoutId(): Int = R.layout.activity_splashscreen
    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        paused = false
        if(resumeLauch){
            resumeLauch = false
            presenter.getLanguageList()
        }
    }
}
