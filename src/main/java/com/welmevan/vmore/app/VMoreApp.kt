/*
 * Starts the application in a fixed order. It builds the Dagger component, injects preferences,
 * copies stored values into CacheManager and loads the labels for the selected language. Each of
 * these steps reads what the one before it wrote. The lifecycle callbacks then count the started
 * activities, and that count sets the shared isAppForeground flag.
 */
package com.welmevan.vmore.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.welmevan.vmore.app.data.CacheManager
import com.welmevan.vmore.app.data.PrefManager
import com.welmevan.vmore.utils.FileManager
import com.welmevan.vmore.utils.LabelManager
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

class VMoreApp : Application(),
    Application.ActivityLifecycleCallbacks {

    lateinit var appComponent: AppComponent

    companion object {
        /**
         * Set in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var context: Context

        // true while at least one activity is started
        var isAppForeground: Boolean = false
    }

    @Inject
    lateinit var prefManager: PrefManager
    /**
     * Taken from the last stopped activity, so the stop and restart caused by a rotation or other
     * configuration change leave isAppForeground unchanged.
     */
    private var isActivityChangingConfigurations: Boolean = false
    private var activityReferences: Int = 0

    override fun onCreate() {
        super.onCreate()
        appComponent = DaggerAppComponent.builder().appModule(AppModule(this)).build()
        // Must come before initializeSingleton, which reads the lateinit prefManager.
        appComponent.inject(this)
        context = applicationContext
        // Must run before initializeTranslation, which takes its locale from
        // CacheManager.selectedLanguage.
        initializeSingleton()
        initializeTranslation()
        registerActivityLifecycleCallbacks(this)
    }

    private fun initializeSingleton() {
        CacheManager.pushToken = prefManager.pushToken
        CacheManager.loginProfile = prefManager.loginProfile
        CacheManager.selectedCountry = prefManager.selectedCountry
        CacheManager.selectedLanguage = prefManager.selectedLanguage
        CacheManager.categoryResponseData = prefManager.categoryResponseData
        CacheManager.qrIamge = prefManager.qrImage
        CacheManager.bannerIndex = prefManager.bannerIndex
    }

    /**
     * Builds the file name from the selected locale, with en as the default, so a locale of fr
     * gives localization_fr.json. A non-blank copy in app storage is used before the bundled
     * asset. The JSON must hold data.<locale> as an object of label keys, and each entry is
     * written into LabelManager.labelMap. This method never clears the map, so keys missing from
     * the new file keep their earlier values.
     */
    fun initializeTranslation() {
        val jsonData = StringBuilder()
        jsonData.append("localization_")
            .append(CacheManager.selectedLanguage?.locale ?: "en")
            .append(".json")
        var json = FileManager.readFromFile(this, jsonData.toString())
        if (json.isNullOrBlank()) {
            try {
                json = FileManager.readFromAssets(assets, jsonData.toString())
            } catch (error: Throwable) {
                (error as java.lang.Throwable).printStackTrace()
            }
        }

        val jsonObject = JSONObject(json)
        val dataObject = jsonObject.get("data") as JSONObject
        val jsonObj = dataObject.get(CacheManager.selectedLanguage?.locale ?: "en") as JSONObject

        val iterator = jsonObj.keys()
        while (iterator.hasNext()) {
            val key = iterator.next()
            try {
                val value = jsonObj.getString(key)
                LabelManager.labelMap[key] = value
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // not needed
    }

    override fun onActivityResumed(activity: Activity) {
        // not needed
    }

    override fun onActivityStarted(activity: Activity) {
        // The count goes up before it is compared, so only the first started activity sets the
        // flag, and not when it is the new instance after a configuration change.
        if (++activityReferences == 1 && !isActivityChangingConfigurations) {
            // App enters foreground
            isAppForeground = true
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // not needed
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // not needed
    }

    override fun onActivityStopped(activity: Activity) {
        isActivityChangingConfigurations = activity.isChangingConfigurations
        // The flag is cleared only when the last started activity stops for a reason other than a
        // configuration change.
        if (--activityReferences == 0 && !isActivityChangingConfigurations) {
            // App enters background
            isAppForeground = false
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // not needed
    }
}
