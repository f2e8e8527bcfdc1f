/*
 * Shows the deals tab as a toolbar and a view pager with tabs, and keeps the cart and notification
 * badges in step with cached live data. Dagger builds this screen's graph from the main activity's
 * component and a module that gets this fragment's pager and tab layout. The pager adapter is
 * wired onto the pager while it is injected. The observers are tied to this fragment's lifecycle.
 */
package com.welmevan.vmore.screen.landing.deal

import android.view.ViewTreeObserver

import androidx.lifecycle.Observer

import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.ViewPagerAdapter
import com.welmevan.vmore.app.data.CacheManager
import com.welmevan.vmore.base.BaseFragment
import com.welmevan.vmore.model.response.CartListingResponse
import com.welmevan.vmore.screen.landing.MainActivity
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.widget.AuthenticateRequestPanel

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_deals.*

class DealFragment : BaseFragment() {

    @Inject
    lateinit var viewPagerAdapter: ViewPagerAdapter

    // The tab title comes from the label key "v_deals", with separate active and grey icons and
    // two text colours.
    override var tabInfo: TabInfo = TabInfo(
        LabelManager.getLabel("v_deals"), R.mipmap.nav_deal_active, R.mipmap.nav_deal_grey,
        R.color.colorHomeTab, R.color.colorBlackText
    )

    override fun setupDagger() {
        // Reads mVP and mTL from the inflated layout, so this can only run once the fragment's
        // view exists.
        DaggerDealFragmentComponent.builder()
            .mainActivityComponent((context as MainActivity).mainActivityComponent)
            .dealFragmentModule(DealFragmentModule(this, mVP, mTL))
            .build()
            .inject(this)
    }

    override fun firstLaunchEvent() {
    }

    override fun setupView() {
        // The cart badge shows the total item count from the latest cart data, or null when the
        // data is null.
        CacheManager.cartListLD.observe(this, object : Observer<CartListingResponse.Data> {
            override fun onChanged(t: CartListingResponse.Data?) {
                mCartCTI.quantity(t?.totalItem)
            }
        })

        // The notification badge follows the cached notification count.
        CacheManager.notifyLD.observe(this, object : Observer<Int> {
            override fun onChanged(t: Int?) {
                mNotifyCTI.notifyQuantity(t)
            }
        })

        mAuthPanel.setGuestListener(object : AuthenticateRequestPanel.GuestListener {
            override fun onGuest() {
                mAuthPanel.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        mAuthPanel.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
            }
        })

        mGeneralTB.backgroundColor(R.color.colorF8F8F8)
        mGeneralTB.lightTheme()
    }

    override fun setupLabel() {
    }

    override fun provideLayoutId(): Int {
        return R.layout.fragment_deals
    }

    // Gives callers the toolbar and the tab layout.
    fun generalToolbar() = mGeneralTB

    fun viewpagerTab() = mTL
}
