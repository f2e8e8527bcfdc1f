/*
 * Hosts a tab screen whose body is a swipeable pager of two child fragments under a custom tab
 * layout, plus a toolbar and a guest sign-in panel. setupDagger hands the inflated pager and tab
 * layout to the module, which builds the adapter, attaches it and returns it for injection.
 * firstLaunchEvent then fans out to every child the adapter holds. While the fragment's lifecycle
 * is active, cached cart and notification LiveData keep the badge counts on two tab items up to
 * date.
 */
package com.welmevan.vmore.screen.landing.bargain4pal

import android.view.ViewTreeObserver
import androidx.lifecycle.Observer
import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.ViewPagerAdapter
import com.welmevan.vmore.app.data.CacheManager
import com.welmevan.vmore.base.BaseFragment
import com.welmevan.vmore.model.response.CartListingResponse
import com.welmevan.vmore.screen.landing.MainActivity
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.toPx
import com.welmevan.vmore.widget.AuthenticateRequestPanel
import com.welmevan.vmore.widget.CustomTabItem
import com.welmevan.vmore.widget.CustomTabLayout
import com.welmevan.vmore.widget.GeneralToolbar
import com.welmevan.vmore.widget.SwipeableViewPager
import javax.inject.Inject

class B4PFragment : BaseFragment() {
    /**
     * Exposed as a plain field so the generated injector can assign it; it stays null until
     * setupDagger has run inject.
     */
    @JvmField
    @Inject
    var viewPagerAdapter: ViewPagerAdapter? = null
    /**
     * The label is looked up once, when the fragment instance is constructed, so later label
     * changes are not reflected here.
     */
    override var tabInfo: TabInfo = TabInfo(
        LabelManager.getLabel("bargain4pal"),
        R.mipmap.nav_bargain4pal_active, R.mipmap.nav_bargain4pal_grey,
        R.color.colorHomeTab, R.color.colorBlackText
    )

    /**
     * Safe-calls mean nothing is forwarded if injection has not happened yet; otherwise each child
     * page gets the event in adapter order.
     */
    override fun firstLaunchEvent() {
        super.firstLaunchEvent()

        viewPagerAdapter?.fragmentList?.forEach {
            it.firstLaunchEvent()
        }
    }

    /**
     * Uses requireView, so it throws if called before the layout is inflated; the pager and tab
     * layout must already exist for the module to wire the adapter.
     */
    override fun setupDagger() {
        DaggerB4PFragmentComponent.builder()
            .mainActivityComponent((context as? MainActivity)?.mainActivityComponent)
            .b4PFragmentModule(
                B4PFragmentModule(
                    this,
                    requireView().findViewById(R.id.mVP),
                    requireView().findViewById(R.id.mTL)
                )
            )
            .build()
            .inject(this)
    }

    override fun setupLabel() {

    }

    override fun setupView() {
        requireView().findViewById<AuthenticateRequestPanel>(R.id.mAuthPanel)
            .setGuestListener(object : AuthenticateRequestPanel.GuestListener {
                // Runs only when the panel reports guest mode; padding is deferred until the next
                // layout pass.
                override fun onGuest() {
                    val authPanel = requireView().findViewById<AuthenticateRequestPanel>(R.id.mAuthPanel)
                    // Give the pager bottom padding once the guest panel has been laid out
                    authPanel.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        // Replaces only the bottom padding with 30dp converted to pixels, keeping
                        // the other sides, then unregisters itself so it fires once per onGuest
                        // call.
                        override fun onGlobalLayout() {
                            requireView().findViewById<SwipeableViewPager>(R.id.mVP).setPadding(
                                requireView().findViewById<SwipeableViewPager>(R.id.mVP).paddingLeft,
                                requireView().findViewById<SwipeableViewPager>(R.id.mVP).paddingTop,
                                requireView().findViewById<SwipeableViewPager>(R.id.mVP).paddingRight,
                                toPx(30f, context)
                            )
                            requireView().findViewById<AuthenticateRequestPanel>(R.id.mAuthPanel)
                                .viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    })
                }
            })

        requireView().findViewById<GeneralToolbar>(R.id.mGeneralTB)
            .backgroundColor(R.color.colorF8F8F8)
        requireView().findViewById<GeneralToolbar>(R.id.mGeneralTB).lightTheme()

        // Tied to this fragment's lifecycle; a null emission passes a null total to the cart tab
        // badge.
        CacheManager.getCartListLD().observe(this, object :
            Observer<CartListingResponse.Data> {
            override fun onChanged(data: CartListingResponse.Data?) {
                requireView().findViewById<CustomTabItem>(R.id.mCartCTI)
                    .quantity(data?.totalItem)
            }
        })

        CacheManager.getNotifyLD().observe(this, object :
            Observer<Int> {
            override fun onChanged(integer: Int?) {
                requireView().findViewById<CustomTabItem>(R.id.mNotifyCTI)
                    .notifyQuantity(integer)
            }
        })
    }

    /**
     * Page indices follow the adapter list order, shopping at 0 and travel at 1, and the change is
     * animated.
     */
    fun navigateToPage(page: Int) {
        requireView().findViewById<SwipeableViewPager>(R.id.mVP).setCurrentItem(page, true)
    }

    fun getTabLayout() : CustomTabLayout {
        return requireView().findViewById(R.id.mTL)
    }

    fun generalToolbar() : GeneralToolbar? {
        return requireView().findViewById(R.id.mGeneralTB)
    }

    override fun provideLayoutId(): Int {
        return R.layout.fragment_bargain4pal
    }
}
