/*
 * Provides the deals pager adapter and attaches it to the given pager and tab layout.
 */
package com.welmevan.vmore.screen.landing.deal

import androidx.viewpager.widget.ViewPager

import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.ViewPagerAdapter
import com.welmevan.vmore.app.DealFragmentScope
import com.welmevan.vmore.screen.landing.deal.nearby.DealNearbyFragment
import com.welmevan.vmore.screen.landing.deal.online.DealListFragment
import com.welmevan.vmore.widget.CustomTabLayout

import dagger.Module
import dagger.Provides

@Module
class DealFragmentModule(
    val dealFragment: DealFragment,
    val viewPager: ViewPager,
    var tabLayout: CustomTabLayout
) {

    /**
     * Scoped so that each component makes one adapter, with the online list first and nearby
     * second as the tab order.
     */
    @DealFragmentScope
    @Provides
    fun provideViewPagerAdapter(
        dealListFragment: DealListFragment, dealNearbyFragment: DealNearbyFragment
    ): ViewPagerAdapter {
        val viewPagerAdapter = ViewPagerAdapter(
            dealFragment.childFragmentManager, mutableListOf(dealListFragment, dealNearbyFragment)
        )
        viewPager.adapter = viewPagerAdapter
        // A limit equal to the page count (2) keeps both pages alive off screen.
        viewPager.offscreenPageLimit = viewPagerAdapter.count
        // Must run after the adapter is set so the tabs can take their titles from it.
        tabLayout.setupWithViewPager(viewPager, R.color.colorBlackText)

        return viewPagerAdapter
    }
}
