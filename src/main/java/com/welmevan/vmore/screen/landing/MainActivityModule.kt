/*
 * Provides, for one main-activity scope, the five landing tab fragments, the child fragments under
 * the B4P, retail and deal tabs, the presenter and a location receiver. Providing the pager
 * adapter also wires the ViewPager and TabLayout: it installs the adapter, builds a custom view
 * for each tab, attaches two page-change listeners and restores a saved page from the intent.
 * Because each binding is scoped, the RetailFragment and DealFragment placed in the tab list are
 * the same instances handed to the retail and deal list fragments.
 */
package com.welmevan.vmore.screen.landing

import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.welmevan.vmore.adapter.ViewPagerAdapter
import com.welmevan.vmore.app.MainActivityScope
import com.welmevan.vmore.base.BaseFragment
import com.welmevan.vmore.enum_.B4PType
import com.welmevan.vmore.enum_.ProductListingType
import com.welmevan.vmore.interactor.CartPaymentInteractor
import com.welmevan.vmore.interactor.GeneralInteractor
import com.welmevan.vmore.interactor.ProductInteractor
import com.welmevan.vmore.receiver.LocationProviderChangedReceiver
import com.welmevan.vmore.screen.landing.bargain4pal.B4PFragment
import com.welmevan.vmore.screen.landing.bargain4pal.B4PMainFragment
import com.welmevan.vmore.screen.landing.deal.DealFragment
import com.welmevan.vmore.screen.landing.deal.nearby.DealNearbyFragment
import com.welmevan.vmore.screen.landing.deal.online.DealListFragment
import com.welmevan.vmore.screen.landing.home.HomeFragment
import com.welmevan.vmore.screen.landing.profile.ProfileFragment
import com.welmevan.vmore.screen.landing.retail.RetailFragment
import com.welmevan.vmore.screen.landing.retail.RetailListFragment
import com.welmevan.vmore.widget.CustomTabItem
import com.welmevan.vmore.widget.SwipeableViewPager
import dagger.Module
import dagger.Provides
import javax.inject.Named
import qiu.niorgai.StatusBarCompat

@Module
class MainActivityModule(var mainActivity: MainActivity, var tabLayout: TabLayout, var viewPager: ViewPager) {

    @MainActivityScope
    @Provides
    fun provideFirstStart(): Boolean? = mainActivity.intent?.extras?.getBoolean("extra_first_start")

    @MainActivityScope
    @Provides
    fun provideHomeFragment(firstStart: Boolean?) = HomeFragment.newInstance(firstStart)

    @MainActivityScope
    @Provides
    fun provideBargain4PalFragment() = B4PFragment()

    @MainActivityScope
    @Provides
    fun provideRetailFragment() = RetailFragment()

    @MainActivityScope
    @Provides
    fun provideVDealsFragment() = DealFragment()

    @MainActivityScope
    @Provides
    fun provideProfileFragment() = ProfileFragment()

    @MainActivityScope
    @Provides
    @Named("named_main_activity")
    fun provideFragmentList(homeFragment: HomeFragment
                            , b4PFragment: B4PFragment
                            , retailFragment: RetailFragment
                            , dealFragment: DealFragment
                            , profileFragment: ProfileFragment) = mutableListOf<BaseFragment>(

        homeFragment,
        b4PFragment,

        dealFragment,
        retailFragment,
        profileFragment
    )

    @MainActivityScope
    @Provides
    fun providePagerAdapter(@Named("named_main_activity") fragmentList: List<BaseFragment>): ViewPagerAdapter {
        val adapter = ViewPagerAdapter(mainActivity.supportFragmentManager, fragmentList)
        viewPager.adapter = adapter
        // A limit equal to the page count keeps every page alive; with five pages, only four
        // neighbours are ever needed.
        viewPager.offscreenPageLimit = (fragmentList.size)
        // Creates one tab per adapter page, so getTabAt(index) in the loop below finds a tab; this
        // call must come before the loop.
        tabLayout.setupWithViewPager(viewPager)

        fragmentList.forEachIndexed { index: Int, baseFragment: BaseFragment ->
            val item = CustomTabItem(mainActivity)
            item.title(baseFragment.tabInfo.title)
            item.enlarge()

            tabLayout.getTabAt(index)?.customView = item

            // Swallow touches on the tab view itself so selection goes through the custom item
            val tab = (tabLayout.getChildAt(0) as LinearLayout).getChildAt(index)
            // The cast relies on the TabLayout's first child being the LinearLayout strip that
            // holds one view per tab.
            tab.setOnTouchListener { _, _ -> true }

            // Only tab 0 starts active because the pager starts on page 0; a page restored at the
            // end gets restyled by the listener.
            if(index != 0) {
                item.titleColor(baseFragment.tabInfo.inactiveColor)
                item.icon(baseFragment.tabInfo.inactiveIcon)
            }
            else {
                item.titleColor(baseFragment.tabInfo.activeColor)
                item.icon(baseFragment.tabInfo.activeIcon)
            }

            item.setOnClickListener {
                if(baseFragment is ProfileFragment) {
                    // Selecting profile waits for the Runnable passed to onGuestLogin, which
                    // switches the page and refreshes the profile.
                    mainActivity.onGuestLogin(mainActivity, Runnable {
                        viewPager.setCurrentItem(index, false)
                        baseFragment.onRefresh()
                    })
                }
                else {
                    // Passing false jumps straight to the page without a scroll animation.
                    viewPager.setCurrentItem(index, false)
                }
            }
        }

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
            // Every tab is reset to inactive, then the selected one is made active. Selecting 2
            // leaves tabs 0, 1, 3 and 4 inactive. The cast throws if any tab lacks a
            // CustomTabItem.
            override fun onPageSelected(position: Int) {
                fragmentList.forEachIndexed { index: Int, baseFragment: BaseFragment ->
                    val item = tabLayout.getTabAt(index)?.customView as CustomTabItem

                    item.titleColor(baseFragment.tabInfo.inactiveColor)
                    item.icon(baseFragment.tabInfo.inactiveIcon)

                    if(index == position) {
                        item.titleColor(baseFragment.tabInfo.activeColor)
                        item.icon(baseFragment.tabInfo.activeIcon)
                    }
                }

            }
            override fun onPageScrollStateChanged(state: Int) = Unit
        })


        // This second listener handles fragment and window effects, kept apart from tab styling.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
            override fun onPageSelected(position: Int) {
                // Notifies only the newly selected fragment; pages that are left get no call.
                fragmentList[position].onActive()

                // The last page (profile) uses a dark status bar
                if(position == 4) {
                    StatusBarCompat.cancelLightStatusBar(mainActivity)
                }
                else {
                    StatusBarCompat.changeToLightStatusBar(mainActivity)
                }

                (viewPager as? SwipeableViewPager)?.previousPage = position

                // The profile is refreshed on every selection, whether it was reached by click or
                // by swipe.
                if(fragmentList[position] is ProfileFragment) {
                    (fragmentList[position] as ProfileFragment).onRefresh()
                }

            }
            override fun onPageScrollStateChanged(state: Int) = Unit
        })

        if(mainActivity.intent.hasExtra("extra_previous_page")) {
            // Runs after both listeners are attached, so a restored page gets its tab colours,
            // status bar and onActive call. If extras are missing, it falls back to 0.
            viewPager.currentItem = mainActivity.intent.extras?.getInt("extra_previous_page") ?: 0
        }

        return adapter
    }

    @MainActivityScope
    @Provides
    fun providePresenter(generalInteractor: GeneralInteractor,
                         productInteractor: ProductInteractor,
                         cartPaymentInteractor: CartPaymentInteractor): MainActivityContract.Presenter {
        // The interactors are passed in a different order from this method's parameters. The
        // activity is cast to the view, so it must implement MainActivityContract.View or a
        // ClassCastException is thrown.
        return MainActivityPresenterImpl(
            productInteractor,
            cartPaymentInteractor,
            generalInteractor,
            mainActivity as MainActivityContract.View)
    }

    @MainActivityScope
    @Provides
    @Named("named_b4p_shopping")
    fun provideShoppingFragment() = B4PMainFragment.newInstance(B4PType.SHOPPING)

    @MainActivityScope
    @Provides
    @Named("named_b4p_travel")
    fun provideTravelFragment() = B4PMainFragment.newInstance(B4PType.TRAVEL)

    /**
     * Receives the same scoped RetailFragment instance that sits in the tab list.
     */
    @MainActivityScope
    @Provides
    @Named("named_retail")
    fun provideSubRetailFragment(retailFragment: RetailFragment) = RetailListFragment.newInstance(ProductListingType.V_RETAIL, retailFragment, "", "", "")

    @MainActivityScope
    @Provides
    fun provideDealListFragment(dealFragment: DealFragment):DealListFragment
            = DealListFragment.newInstance(ProductListingType.DEAL, dealFragment)

    @MainActivityScope
    @Provides
    fun provideDealMapFragment(dealFragment: DealFragment): DealNearbyFragment
            = DealNearbyFragment.newInstance(ProductListingType.NEARBY, dealFragment)

    @MainActivityScope
    @Provides
    fun provideLocationProviderChangedReceiver() = LocationProviderChangedReceiver()
}
