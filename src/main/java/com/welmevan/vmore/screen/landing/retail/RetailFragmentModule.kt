/*
 * Supplies the retail pager adapter, built from RetailFragment's child fragment manager and a
 * single named RetailListFragment.
 */
package com.welmevan.vmore.screen.landing.retail

import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.welmevan.vmore.adapter.ViewPagerAdapter
import com.welmevan.vmore.app.RetailFragmentScope
import com.welmevan.vmore.base.BaseFragment

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class RetailFragmentModule(
    var retailFragment: RetailFragment,
    var viewPager: ViewPager,
    var tabLayout: TabLayout
) {

    @RetailFragmentScope
    @Provides
    fun provideViewPagerAdapter(@Named("named_retail") subRetailFragment: RetailListFragment): ViewPagerAdapter {
        val adapter: ViewPagerAdapter = ViewPagerAdapter(retailFragment.childFragmentManager, mutableListOf<BaseFragment>(subRetailFragment))
        viewPager.adapter = adapter
        viewPager.offscreenPageLimit = adapter.count
        tabLayout.setupWithViewPager(viewPager)
        return adapter
    }

}
