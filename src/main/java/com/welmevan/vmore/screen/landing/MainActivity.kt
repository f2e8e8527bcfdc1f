/*
 * Hosts the landing screen, a tab layout over a view pager whose presenter, adapter and fragments
 * are all injected by the Dagger component built in setupDagger, so that must run before any
 * injected field is touched. setupView starts the presenter requests, and the view methods
 * setupCategoryList, appNeedUpdate and appUnderMaintenance are where those results land. Location
 * runs from PositioningProvider into positionStatus and CacheManager.userCoordinate, and the
 * nearby deal fragment is told to refresh when a first coordinate or a location grant arrives.
 * Deep links, notification URLs and the saved page index all end in navigateToPage, launchUrl or a
 * fresh relaunch of this activity.
 */
package com.welmevan.vmore.screen.landing

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.IntentFilter
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.ViewPagerAdapter
import com.welmevan.vmore.app.data.CacheManager
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.dialog.UpdateDialog
import com.welmevan.vmore.extension.getAppComponent
import com.welmevan.vmore.model.response.AppInfoResponse
import com.welmevan.vmore.model.response.NotificationListResponse
import com.welmevan.vmore.model.response.ProductCategoryResponse
import com.welmevan.vmore.receiver.LocationProviderChangedReceiver
import com.welmevan.vmore.screen.MaintenanceActivity
import com.welmevan.vmore.screen.PermissionActivity
import com.welmevan.vmore.screen.landing.bargain4pal.B4PFragment
import com.welmevan.vmore.screen.landing.bargain4pal.B4PMainFragment
import com.welmevan.vmore.screen.landing.deal.DealFragment
import com.welmevan.vmore.screen.landing.deal.nearby.DealNearbyFragment
import com.welmevan.vmore.screen.landing.deal.online.DealListFragment
import com.welmevan.vmore.screen.landing.home.HomeFragment
import com.welmevan.vmore.screen.landing.profile.ProfileFragment
import com.welmevan.vmore.screen.landing.retail.RetailFragment
import com.welmevan.vmore.screen.tutorial.TutorialActivity
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.PositioningProvider
import com.welmevan.vmore.utils.pushActivity
import com.welmevan.vmore.widget.CustomTabItem
import com.welmevan.vmore.widget.GeneralToolbar
import com.obrafen.wkdialog.BaseSingleButtonListener
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : PermissionActivity(),
    MainActivityContract.View {

    // Null until setupDagger builds it; inject fills every @Inject field below from it.
    var mainActivityComponent: MainActivityComponent? = null

    @Inject
    lateinit var presenter: MainActivityContract.Presenter

    @Inject
    lateinit var viewPagerAdapter: ViewPagerAdapter

    @Inject
    lateinit var homeFragment: HomeFragment

    @Inject
    lateinit var b4PFragment: B4PFragment

    @Inject
    lateinit var dealFragment: DealFragment

    @Inject
    lateinit var dealListFragment: DealListFragment

    @Inject
    lateinit var dealNearbyFragment: DealNearbyFragment

    @Inject
    lateinit var retailFragment: RetailFragment

    @Inject
    lateinit var profileFragment: ProfileFragment

    // Only assigned in setupCategoryList when a nearby filter list is cached, so startLocating
    // must not run before that or the lateinit access throws; onDestroy checks isInitialized for
    // the same reason.
    lateinit var positioningProvider: PositioningProvider
    // Holds the last status string from the provider; every assignment of
    // "extra_provider_disabled" registers the receiver, and onResume retries locating while this
    // value stays.
    var positionStatus: String = "extra_positioning_not_init"
        private set(value) {
            field = value
            if (value == "extra_provider_disabled") {
                //  Listen for the location provider being switched back on
                registerReceiver(locationProviderBR, IntentFilter("android.location.PROVIDERS_CHANGED"))
            }
        }

    // Registered from the positionStatus setter and removed in onDestroy through
    // unregisterLocationProviderBR.
    @Inject
    lateinit var locationProviderBR: LocationProviderChangedReceiver

    override fun provideLayoutId() = R.layout.activity_main

    // The module gets the tab layout and view pager through synthetic view lookup, so the content
    // view must already be set; the casts throw if either view is missing.
    override fun setupDagger() {
        mainActivityComponent = DaggerMainActivityComponent.builder()
            .appComponent(getAppComponent())
            .mainActivityModule(
                MainActivityModule(
                    this,
                    mTL as TabLayout,
                    mVP as ViewPager
                )
            )
            .build()

        mainActivityComponent?.also {
            it.inject(this)
        }
    }

    override fun setupLabel() {

    }

    // Saves the visible pager index so a restore can reopen the same tab.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putInt(EXTRA_PREVIOUS_PAGE, mVP.currentItem)
    }

    // Rather than rebuilding in place, starts a new MainActivity with the saved index and a
    // cleared task, without a transition animation.
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        relaunch(this, savedInstanceState.getInt(EXTRA_PREVIOUS_PAGE))
    }

    // Cart and wish lists and the tutorial check need a logged-in profile; the filter categories
    // are fetched for guests too.
    override fun setupView() {
        if (CacheManager.loginProfile != null) {
            presenter.getCartListing()
            presenter.getWishListing()
        }

        presenter.getFilterCategory()

        if (CacheManager.loginProfile != null) {
            checkForTutorial()
        }

        // A whitespace-only link such as "  " passes the empty check but fails the blank check, so
        // it is skipped.
        if (!extraDeepLink.isNullOrEmpty() && !extraDeepLink!!.isBlank()) {
            // Waits 500 ms before opening the link, then clears the shared companion field so
            // later instances do not open it again.
            Handler().postDelayed({
                launchUrl(extraDeepLink, this)
                extraDeepLink = null
            }, 500L)
        }
    }

    private fun checkForTutorial() {
        val loginList = prefManager.loginList

        if (loginList != null && !loginList.contains(CacheManager.loginProfile?.email ?: "", true)) {
            prefManager.loginList = "$loginList | ${CacheManager.loginProfile?.email}"

            // Set before the tutorial starts so the home banner holds back while the tutorial
            // covers it.
            homeFragment.delayBanner = true

            TutorialActivity.start(this)
        }
    }

    override fun handleVmoreDeepLink(uri: Uri?, context: Context?) {
        super.handleVmoreDeepLink(uri, context)

        // Each authority maps to a pager page and sub-page, e.g. "home_b4p_travel" gives page 1,
        // sub-page 1; unknown or null authorities do nothing.
        when (uri?.authority) {
            "home_redemption" -> navigateToPage(3, 0)
            "home_b4p_travel" -> navigateToPage(1, 1)
            "home_voucher" -> homeFragment.onSeeAll()
            "home_b4p_shopping" -> navigateToPage(1, 0)
            "home_deal" -> navigateToPage(2, 0)
        }
    }

    fun navigateToPage(mainPage: Int, subPage: Int) {
        // Jumps without a scroll animation; subPage is forwarded only for pages 1 and 3 and
        // ignored for the rest.
        mVP.setCurrentItem(mainPage, false)

        when (mainPage) {
            1 -> {  // B4P
                b4PFragment.navigateToPage(subPage)
            }
            3 -> {  // Retail
                retailFragment.navigateToPage(subPage)
            }
        }
    }

    override fun setupCategoryList(category: ProductCategoryResponse?) {
        // Locating and the deal sub-tabs are switched on only when a nearby category list is
        // cached.
        if (CacheManager.filterNearbyCategoryList != null) {
            //  Location Positioning
            positioningProvider = PositioningProvider(applicationContext)
            startLocating()

            //  Deal View pager tabs
            dealFragment.viewpagerTab()?.isVisible = true
        }

        // Every submenu and tab title reads from the first category's children, picked by code; a
        // null response or missing code passes null through.
        retailFragment.initSubmenu(category?.data?.getOrNull(0)?.childrenList?.find { it.code == "VR" }?.childrenList)
        (b4PFragment.viewPagerAdapter?.fragmentList?.get(0) as? B4PMainFragment)?.initSubmenu(category?.data?.getOrNull(0)?.childrenList?.find { it.code == "B4PS" }?.childrenList)
        (b4PFragment.viewPagerAdapter?.fragmentList?.get(1) as? B4PMainFragment)?.initSubmenu(category?.data?.getOrNull(0)?.childrenList?.find { it.code == "B4PT" }?.childrenList)

        (mTL.getTabAt(2)?.customView as? CustomTabItem)?.title(LabelManager.getLabel(category?.data?.getOrNull(0)?.childrenList?.find { it.code == "VD" }?.name))
        (mTL.getTabAt(3)?.customView as? CustomTabItem)?.title(LabelManager.getLabel(category?.data?.getOrNull(0)?.childrenList?.find { it.code == "VR" }?.name))
    }


    override fun appUnderMaintenance(maintenance: AppInfoResponse.Data.Maintenance?) {
        MaintenanceActivity.start(this, maintenance)
    }

    override fun appNeedUpdate(versioning: AppInfoResponse.Data.Versioning?) {
        UpdateDialog(this)
            .listener(object : BaseSingleButtonListener {
                // Opens the store URL, then backs out of this screen.
                override fun onAction() {
                    launchUrl(versioning?.storeUrl)

                    onBackPressed()
                }
            })
            .title(LabelManager.getLabel(versioning?.title))
            .message(LabelManager.getLabel(versioning?.message))
            .show()
    }

    fun enableScanner(enable : Boolean) {
        homeFragment.generalToolbar()?.enableScanner(enable)
        // The home fragment has a second toolbar found in its view, which must already exist
        // because of the non-null assertion.
        homeFragment.view!!.findViewById<GeneralToolbar>(R.id.mPopTB).enableScanner(enable)

        b4PFragment.generalToolbar()?.enableScanner(enable)

        dealFragment.generalToolbar()?.enableScanner(enable)

        retailFragment.generalToolbar()?.enableScanner(enable)

        profileFragment.enableScanner(enable)
    }

    fun getVmoreSubscriptionPlan() {
        // The profile fetch goes to onGuestLogin as a Runnable rather than running directly.
        onGuestLogin(this, Runnable {
            profileFragment.getVmoreSubscriptionPlan()
        })
    }

    fun requestLocationPermission() {
        // Fine and coarse location are requested together under code 102; the result comes back in
        // permissionGranted or permissionDenied.
        requestPermission(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            REQUEST_CODE_LOCATION
        )
    }

    override fun permissionGranted(permissions: Array<out String>, permissionRequestCode: Int) {
        super.permissionGranted(permissions, permissionRequestCode)

        if (permissionRequestCode == REQUEST_CODE_LOCATION) {
            // The Runnable runs on every status update, and only refreshes the nearby list while
            // the status reads "extra_under_positioning".
            startLocating(Runnable {
                if (positionStatus == "extra_under_positioning") {
                    dealNearbyFragment.onFilterItemSelected()
                }
            })
        }
    }

    override fun permissionDenied(permissions: Array<out String>, permissionRequestCode: Int) {
        super.permissionDenied(permissions, permissionRequestCode)

        // Any denial, whatever its request code, marks the nearby fragment to ask again.
        dealNearbyFragment.shouldAskAgain = true
    }

    fun startLocating(runnable: Runnable? = null) {

        // The listener makes CacheManager.userCoordinate both the provider's starting point and
        // the place each new fix is written to.
        positioningProvider.startLocating(object : PositioningProvider.PositionListener {
            override fun onStatusUpdated(status: String) {
                // Assigned before the Runnable runs so the callback sees the new status, and a
                // disabled provider registers the receiver here.
                positionStatus = status

                runnable?.run()
            }

            override fun getCurrentCoordinate(): Location? = CacheManager.userCoordinate

            override fun onCoordinateUpdate(location: Location?) {
                CacheManager.userCoordinate = location
            }

            override fun onUpdateInitCoordinate() {
                dealNearbyFragment.onFilterItemSelected()
            }
        })
    }

    fun unregisterLocationProviderBR() {
        // unregisterReceiver throws when the receiver was never registered, so the exception is
        // caught and printed to let onDestroy finish.
        try {
            unregisterReceiver(locationProviderBR)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()

        // Queries app info on every resume with the platform, selected locale and a fixed version
        // string.
        presenter.getAppInfo("android", CacheManager.getSelectedLanguage()?.locale, "1.4.7")

        // Sends the push token only once a token is cached and the stored flag shows it has not
        // been sent.
        if (!CacheManager.pushToken.isNullOrEmpty() && !prefManager.pushTokenUpdated) {
            updatePushToken()
        }

        if (positionStatus == "extra_provider_disabled") {
            startLocating()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Guards against the provider never having been created.
        if (this::positioningProvider.isInitialized) {
            positioningProvider.stopLocating()
        }

        unregisterLocationProviderBR()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Reads the notification URL from the newly delivered intent and opens it unless empty or
        // blank.
        val notifyUrl = intent?.getStringExtra(EXTRA_NOTIFY_URL)

        if (!notifyUrl.isNullOrEmpty() && !notifyUrl.isBlank()) {
            launchUrl(notifyUrl)
        }
    }

    companion object {
        /**
         * Shared across instances; setupView consumes and clears it.
         */
        var extraDeepLink: String? = null

        const val REQUEST_CODE_LOCATION = 102

        const val EXTRA_PREVIOUS_PAGE = "extra_previous_page"
        const val EXTRA_FIRST_START = "extra_first_start"
        const val EXTRA_NOTIFY_URL = "extra_notify_url"

        fun start(mContext: Context?) {
            val intent = Intent(mContext ?: return, MainActivity::class.java)
            // NEW_TASK with CLEAR_TASK wipes the existing task so this activity becomes its root;
            // a null context returns before any intent is made.
            intent.flags = FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TASK

            mContext?.pushActivity(intent)
        }

        /**
         * The context must be a BaseActivity, since the cast for overridePendingTransition throws
         * otherwise.
         */
        fun relaunch(mContext: Context?, previousPage: Int?) {
            val intent = Intent(mContext ?: return, MainActivity::class.java)
            intent.putExtra(EXTRA_PREVIOUS_PAGE, previousPage)
            intent.flags = FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TASK

            mContext?.startActivity(intent)

            (mContext as BaseActivity).overridePendingTransition(0, 0)
        }

        fun start(mContext: Context?, firstStart: Boolean?) {
            val intent = Intent(mContext ?: return, MainActivity::class.java)
            // Carries the first-start flag as an extra under EXTRA_FIRST_START.
            intent.putExtra(EXTRA_FIRST_START, firstStart)
            intent.flags = FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TASK

            mContext?.pushActivity(intent)
        }

        fun start(mContext: Context?, notificationItem: NotificationListResponse.Data.NotificationData?) {
            val intent = Intent(mContext ?: return, MainActivity::class.java)
            intent.putExtra(EXTRA_NOTIFY_URL, notificationItem?.reditrectMobileUrl)
            // Uses CLEAR_TOP instead of CLEAR_TASK, so the task is kept; the URL from
            // reditrectMobileUrl travels as EXTRA_NOTIFY_URL, and the context must be a
            // BaseActivity for the cast.
            intent.flags = FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TOP

            mContext?.pushActivity(intent)

            (mContext as BaseActivity).overridePendingTransition(R.anim.resume, R.anim.back)
        }
    }
}
