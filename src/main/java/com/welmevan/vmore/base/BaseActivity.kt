/*
 * Base screen that sets up each activity's status bar, layout, keyboard handling and loading
 * dialog, then hands off to the subclass hooks in a fixed order. It turns the BaseView error
 * callbacks into localized dialogs and keeps language, country, profile, cart and wish-list state
 * in two places: the persistent prefManager and the in-memory CacheManager. Language changes
 * trigger a translation download that fills LabelManager.labelMap and is saved to a file. Links,
 * deep links, sharing and login-gated navigation go through shared helpers here. A push token
 * arrives over EventBus only while the screen is between onStart and onStop.
 */
package com.welmevan.vmore.base

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.JsonElement
import com.welmevan.vmore.app.DataRepository
import com.welmevan.vmore.app.ResponseCallback
import com.welmevan.vmore.app.VMoreApp
import com.welmevan.vmore.app.data.CacheManager
import com.welmevan.vmore.app.data.PrefManager
import com.welmevan.vmore.dialog.B4PDialog
import com.welmevan.vmore.dialog.LoadingDialog
import com.welmevan.vmore.dialog.SingleButtonDialog
import com.welmevan.vmore.model.response.B4PItemResponse
import com.welmevan.vmore.model.response.B4PListingResponse
import com.welmevan.vmore.model.response.BaseResponse
import com.welmevan.vmore.model.response.CartListingResponse
import com.welmevan.vmore.model.response.CountryCodeResponse
import com.welmevan.vmore.model.response.CountryResponse
import com.welmevan.vmore.model.response.HomeResponse
import com.welmevan.vmore.model.response.LanguageResponse
import com.welmevan.vmore.model.response.ProfileResponse
import com.welmevan.vmore.model.response.SpecialOfferListingResponse
import com.welmevan.vmore.screen.authenticate.AuthenticateActivity
import com.welmevan.vmore.screen.cart.CartListingActivity
import com.welmevan.vmore.screen.cart.WishListActivity
import com.welmevan.vmore.screen.landing.MainActivity
import com.welmevan.vmore.screen.landing.bargain4pal.B4PItemShopNowActivity
import com.welmevan.vmore.screen.landing.bargain4pal.B4PSeeMoreActivity
import com.welmevan.vmore.screen.notify.NotifyActivity
import com.welmevan.vmore.screen.product.ProductDetailNewVoucherActivity
import com.welmevan.vmore.screen.product.ProductDetailRetailActivity
import com.welmevan.vmore.screen.qrscan.ScanQrActivity
import com.welmevan.vmore.screen.social.ShareActivity
import com.welmevan.vmore.utils.FileManager
import com.welmevan.vmore.utils.KeyboardManager
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.ScreenManager
import com.welmevan.vmore.utils.isPackageInstalled
import com.obrafen.wkdialog.BaseSingleButtonListener
import com.nobledigital.vmore.R
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONException
import org.json.JSONObject
import qiu.niorgai.StatusBarCompat
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Screens extend this class and supply provideLayoutId plus the setupDagger, setupLabel and
 * setupView hooks, which onCreate calls in that order.
 */
abstract class BaseActivity : AppCompatActivity(), BaseView {
    /**
     * Filled in by injection during setupDagger. Touching it earlier in onCreate would throw
     * UninitializedPropertyAccessException, which is why nothing above that call uses it.
     */
    @Inject
    lateinit var prefManager: PrefManager
    @Inject
    lateinit var dataRepository: DataRepository
    /**
     * Stays null until onCreate runs, so showLoadingState checks it before use.
     */
    var loadingDialog: LoadingDialog? = null
    var keyboardManager: KeyboardManager? = null

    protected fun lightTheme() {}

    /**
     * setContentView must come before findViewById, or the lookup of R.id.root finds nothing for
     * KeyboardManager. setupDagger runs before setupLabel and setupView so the injected
     * prefManager and dataRepository are ready when those hooks use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarCompat.translucentStatusBar(this, true)
        StatusBarCompat.changeToLightStatusBar(this)
        setContentView(provideLayoutId())
        val rootView = findViewById<View>(R.id.root)
        keyboardManager = KeyboardManager(rootView, this)
        loadingDialog = LoadingDialog(this)
        ScreenManager(windowManager)
        setupDagger()
        setupLabel()
        setupView()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The custom resume/back animations replace the default exit transition and must be set
        // right after the finish started by super.
        overridePendingTransition(com.welmevan.vmore.R.anim.resume, com.welmevan.vmore.R.anim.back)
    }

    override fun showLoadingState(show: Boolean) {
        if (show) {
            if (loadingDialog != null) loadingDialog!!.show()
        } else {
            if (loadingDialog != null) loadingDialog!!.dismiss()
        }
    }

    override fun onResponseError() {}
    override fun internalServerError() {
        SingleButtonDialog(this)
                .generalErrorDialog(LabelManager.getLabel("internal_server_error")).show()
    }

    /**
     * A failure whose message is exactly "Canceled" is only logged at debug level; any other
     * message gets a stack trace. For a null throwable the message is null, which is not
     * "Canceled", and the safe call then prints nothing.
     */
    override fun clientError(throwable: Throwable?) {
        if (throwable?.message != "Canceled") {
            (throwable as java.lang.Throwable?)?.printStackTrace()
        } else {
            Log.d("###", "Canceled")
        }
    }

    /**
     * The dialog's Retry button calls onRetry, which does nothing unless a subclass overrides it.
     */
    override fun onInternetSucks() {
        SingleButtonDialog(this)
                .generalErrorDialog(LabelManager.getLabel("connection_failed"),
                        LabelManager.getLabel("please_check_your_network_connection"),
                        LabelManager.getLabel("retry"))
                .listener(object : BaseSingleButtonListener {
                    override fun onAction() = onRetry()
                }).show()
    }

    /**
     * Run by the connection dialog's Retry; a screen that can ask again for what failed overrides it.
     */
    open fun onRetry() {}

    override fun exceptionError(e: Exception) {
        e.printStackTrace()
    }

    /**
     * Nothing is cleared until the user taps the dialog button. Both prefManager and CacheManager
     * are then reset before MainActivity starts, so the new screen sees a logged-out state.
     */
    override fun sessionExpired() {
        SingleButtonDialog(this).generalErrorDialog(LabelManager.getLabel("session_expired"))
                .listener(object : BaseSingleButtonListener {
                    override fun onAction() {
                        prefManager.restoreDefault()
                        CacheManager.restoreDefault()
                        MainActivity.Companion.start(this@BaseActivity)
                    }
                }).show()
    }

    /**
     * Writes the choice to persistent and in-memory storage before fetching translations, because
     * getTranslationList reads the locale from CacheManager. The flag only controls whether the
     * loading dialog shows.
     */
    fun selectLanguage(selectedLanguage: LanguageResponse.Data.Language?, isClickedTranslationButton: Boolean = true) {
        prefManager.selectedLanguage = selectedLanguage
        CacheManager.selectedLanguage = selectedLanguage
        getTranslationList(isClickedTranslationButton)
    }

    /**
     * Unlike selectLanguage, this stores the country in both places without any network call.
     */
    fun selectCountry(selectedCountry: CountryResponse.Data.Country?) {
        prefManager.selectedCountry = selectedCountry
        CacheManager.selectedCountry = selectedCountry
    }

    /**
     * When isShow is false, showLoadingState(false) just dismisses any dialog already open.
     * Timeout, unknown host and connect failures show a Retry dialog that calls this again with
     * the default, so the retry always shows the loader. Other failures go to clientError. Both
     * callbacks swallow exceptions, so a parse or cast error in getTranslationListSuccess stops
     * processing without crashing.
     */
    fun getTranslationList(isShow: Boolean = true) {
        showLoadingState(isShow)
        val language = CacheManager.selectedLanguage
        dataRepository.getTranslationList(language?.locale).enqueue(object : Callback<JsonElement?> {
            override fun onFailure(call: Call<JsonElement?>, t: Throwable) {
                try {
                    showLoadingState(false)
                    if ((t is SocketTimeoutException) || (t is UnknownHostException) || (t is ConnectException)) {
                        SingleButtonDialog(this@BaseActivity)
                                .generalErrorDialog(LabelManager.getLabel("connection_failed"),
                                        LabelManager.getLabel("please_check_your_network_connection"),
                                        LabelManager.getLabel("retry"))
                                .listener(object : BaseSingleButtonListener {
                                    override fun onAction() {
                                        getTranslationList()
                                    }
                                }).show()
                    } else {
                        clientError(t)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onResponse(call: Call<JsonElement?>, response: Response<JsonElement?>) {
                try {
                    showLoadingState(false)
                    // Only a 200 body is parsed. Any other code, for example 404 or 500, passes
                    // null, and getTranslationListSuccess then falls back to
                    // VMoreApp.initializeTranslation.
                    if (response.code() == 200) {
                        getTranslationListSuccess(JSONObject(response.body().toString()))
                    } else {
                        getTranslationListSuccess(null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * With no push token, local state is cleared at once. Otherwise updateMobileInfo is sent with
     * "I" and the token, and clearing and navigation happen only in onSuccess. On an error
     * response onError does nothing, so the user stays logged in on this screen.
     */
    fun logout() {
        val pushToken = CacheManager.pushToken
        if (pushToken.isNullOrEmpty()) {
            prefManager.restoreDefault()
            CacheManager.restoreDefault()
            MainActivity.Companion.start(this@BaseActivity)
        } else {
            dataRepository
                    .updateMobileInfo("I", CacheManager.pushToken)
                    .enqueue(object : ResponseCallback<BaseResponse?>(this@BaseActivity) {
                        public override fun onSuccess(data: BaseResponse?) {
                            prefManager.restoreDefault()
                            CacheManager.restoreDefault()
                            MainActivity.Companion.start(this@BaseActivity)
                        }

                        public override fun onError(response: BaseResponse?) {}
                    })
        }
    }

    fun launchUrl(url: String?, context: Context? = this) {
        if ((url?.startsWith("v-more") == true)) {//call deeplink
            val uri = Uri.parse(url)
            handleVmoreDeepLink(uri)
        } else {
            try {
                if ((url?.contains("username") == true || url?.contains("email") == true || url?.contains("affid") == true) || (url?.contains("affid_username") == true)) {
                    onGuestLogin(context, Runnable {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    })
                } else {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    open fun handleVmoreDeepLink(uri: Uri?, context: Context? = this) {
        when (uri?.authority) {
            "product_redemption" -> ProductDetailRetailActivity.Companion.start(context, uri?.getQueryParameter("id"))
            "product_voucher" -> ProductDetailNewVoucherActivity.Companion.start(context, uri?.getQueryParameter("id"), null)
            "notify" -> {
                onGuestLogin(context, Runnable { NotifyActivity.Companion.start(context) })
            }
            "share" -> onGuestLogin(context, Runnable {
                val userProfileLD = CacheManager.userProfileLD
                val dataProfileResponse = userProfileLD.getValue()
                val shareUrl = dataProfileResponse?.tellYourFriend?.link
                ShareActivity.start(context, shareUrl)
            })
            "home_deal" -> {
                // Only a MainActivity context navigates to the page. From any other screen the
                // link does nothing.
                val mainActivity = context as? MainActivity
                mainActivity?.navigateToPage(2, 0)
            }
            else -> {
            }
        }
    }

    /**
     * Builds a geo URI that both centers on and queries the point. For lat "1.3" and lng "103.8"
     * it gives "geo:1.3,103.8?q=1.3,103.8".
     */
    fun openNaviApp(lat: String?, lng: String?) {
        startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("geo:" + lat + "," + lng + "?q=" + lat + "," + lng)))
    }

    /**
     * Opens the system details page for this app's own package. FLAG_ACTIVITY_NEW_TASK starts it
     * in a separate task.
     */
    fun openAppSetting() {
        val myAppSettings = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName"))
        myAppSettings.addCategory(Intent.CATEGORY_DEFAULT)
        myAppSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(myAppSettings)
    }

    fun openLocationIntent() {
        val myAppSettings = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        startActivity(myAppSettings)
    }

    fun facebookShare(url: String?) {
        if ("com.facebook.katana".isPackageInstalled(packageManager)) {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.type = "text/plain"
            shareIntent.setPackage("com.facebook.katana")
            shareIntent.putExtra(Intent.EXTRA_TEXT, url)
            startActivity(Intent.createChooser(shareIntent, url))
        } else {
            val link = "https://www.facebook.com/sharer/sharer.php?u=$url"
            intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            startActivity(intent)
        }
    }

    /**
     * Unlike facebookShare there is no web fallback. Without the app, the user only sees the
     * application_not_installed dialog.
     */
    fun whatsappShare(url: String?) {
        if ("com.whatsapp".isPackageInstalled(packageManager)) {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.type = "text/plain"
            shareIntent.setPackage("com.whatsapp")
            shareIntent.putExtra(Intent.EXTRA_TEXT, url)
            startActivity(Intent.createChooser(shareIntent, url))
        } else {
            SingleButtonDialog(this)
                    .generalErrorDialog(LabelManager.getLabel("application_not_installed")).show()
        }
    }

    /**
     * The URL opens only after the user confirms in B4PDialog, and then goes through launchUrl
     * with its login check.
     */
    fun launchB4PUrl(url: String?) {
        B4PDialog(this).listener(object : BaseSingleButtonListener {
            override fun onAction() {
                launchUrl(url)
            }
        }).show()
    }

    /**
     * postValue lets this run from any thread. Observers of cartListLD get the latest value on the
     * main thread.
     */
    public override fun getCartListSuccess(data: CartListingResponse.Data?) {
        CacheManager.cartListLD.postValue(data)
    }

    /**
     * A null response means the download failed or was not 200, so the app's built-in translations
     * are used instead. A response is expected as {"data": {"<locale>": {key: text}}}. Only the
     * selected locale's strings are merged into labelMap, overwriting matching keys and keeping
     * others. A value that cannot be read as a string is skipped without stopping the loop. The
     * whole response is then saved, for example as localization_en.json for locale "en". A missing
     * "data" or locale object throws here, and getTranslationList's catch handles it.
     */
    @Throws(JSONException::class)
    open fun getTranslationListSuccess(response: JSONObject?) {
        if (response == null) {
            val vMoreApp = application as VMoreApp
            vMoreApp.initializeTranslation()
        } else {
            val data = response["data"] as JSONObject
            val selectedLanguage = CacheManager.selectedLanguage
            val strLocale = data[selectedLanguage?.locale] as JSONObject
            val keys = strLocale.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                try {
                    val value = strLocale.getString(key)
                    LabelManager.labelMap[key] = value
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            val fileName = "localization_" + CacheManager.selectedLanguage?.locale + ".json"

            val localizations = response.toString()
            FileManager.Companion.writeToFile(this, localizations, fileName)
        }
    }

    /**
     * Stores the profile persistently and publishes it through userProfileLD, which the "share"
     * deep link later reads.
     */
    public override fun showProfile(data: ProfileResponse.Data?) {
        prefManager.userProfile = data
        CacheManager.userProfileLD.postValue(data)
    }

    public override fun getCountryCodeSuccess(response: CountryCodeResponse?) {
        CacheManager.countryCodeResponseLD.postValue(response)
    }

    public override fun getWishListSuccess(data: CartListingResponse.Data?) {
        CacheManager.wishListLD.postValue(data)
    }

    public override fun getWishListError(response: BaseResponse?) {
        SingleButtonDialog(this).generalErrorDialog(response?.message).show()
    }

    /**
     * Registration is tied to onStart/onStop, so a PushTokenEvent posted while this screen is
     * stopped is not delivered to it.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Saves the token in both stores first, so updatePushToken and logout read the new value from
     * CacheManager.
     */
    @Subscribe
    fun onEvent(event: PushTokenEvent) {
        prefManager.pushToken = event.token
        CacheManager.pushToken = event.token
        updatePushToken()
    }

    /**
     * Sends the token only while a login profile exists. pushTokenUpdated is set only on success;
     * an error response leaves it unchanged.
     */
    protected fun updatePushToken() {
        if (CacheManager.loginProfile != null) {
            dataRepository.saveMobileInfo(CacheManager.pushToken).enqueue(object : ResponseCallback<BaseResponse?>(this) {
                override fun onSuccess(data: BaseResponse?) {
                    prefManager.pushTokenUpdated = true
                }

                override fun onError(response: BaseResponse?) {

                }
            })
        }
    }

    /**
     * Runs the action when a user is logged in, otherwise opens the login screen.
     */
    fun onGuestLogin(context: Context?, runnable: Runnable?) {
        // When no one is logged in, the runnable is not kept, so the action does not run on its
        // own after the login screen.
        if (CacheManager.loginProfile == null) {
            AuthenticateActivity.Companion.start(context, true)
        } else {
            runnable?.run()
        }
    }

    /**
     * Each launcher below opens its screen only for a logged-in user, through onGuestLogin.
     */
    fun launchShoppingCartActivity(context: Context?) {
        onGuestLogin(context, Runnable { CartListingActivity.Companion.start(context) })
    }

    fun launchWishListActivity(context: Context?) {
        onGuestLogin(context, Runnable { WishListActivity.Companion.start(context) })
    }

    fun launchNotifyActivity(context: Context?) {
        onGuestLogin(context, Runnable { NotifyActivity.Companion.start(context) })
    }

    fun launchScanQrActivity(context: Context?) {
        onGuestLogin(context, Runnable { ScanQrActivity.Companion.start(context) })
    }

    /**
     * Only the first non-null argument is used, checked in the order affiliate, homeAffiliate,
     * specialOffer, bargain. If all are null, nothing opens even after the login check passes.
     */
    fun launchB4PShopNowActivity(context: Context?,
                                 affiliate: B4PItemResponse.Data.AffiliateCategoryShop.Affiliate?,
                                 homeAffiliate: HomeResponse.Data.ProductB4PRecommended.Affiliate?,
                                 specialOffer: SpecialOfferListingResponse.Data.ProductB4PSpecialOffers?,
                                 bargain: B4PListingResponse.Data.Bargain?) {
        onGuestLogin(context, Runnable {
            if (affiliate != null) {
                B4PItemShopNowActivity.start(context, affiliate)
            } else if (homeAffiliate != null) {
                B4PItemShopNowActivity.start(context, homeAffiliate)
            } else if (specialOffer != null) {
                B4PItemShopNowActivity.start(context, specialOffer)
            } else if (bargain != null) {
                B4PItemShopNowActivity.start(context, bargain)
            }
        })
    }

    /**
     * Unlike the other launchers, this opens without a login check.
     */
    fun launchB4PSeeMoreActivity(context: Context?) {
        B4PSeeMoreActivity.start(context)
    }

    /**
     * The EventBus payload handled by onEvent; the token may be null.
     */
    class PushTokenEvent(var token: String?)
}
