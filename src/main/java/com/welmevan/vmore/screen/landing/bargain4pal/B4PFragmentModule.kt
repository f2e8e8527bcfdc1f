/*
 * Supplies the pager adapter for this screen. It receives the fragment plus the inflated pager and
 * tab layout, builds an adapter over the two named child fragments, and binds both views to it
 * while providing it.
 */
package com.welmevan.vmore.screen.landing.bargain4pal

import androidx.viewpager.widget.ViewPager
import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.ViewPagerAdapter
import com.welmevan.vmore.app.Bargain4PalFragmentScope
import com.welmevan.vmore.base.BaseFragment
import com.welmevan.vmore.widget.CustomTabLayout
import dagger.Module
import dagger.Provides
import javax.annotation.Nullable
import javax.inject.Named

@Module
class B4PFragmentModule(var b4PFragment: B4PFragment, var viewPager: ViewPager, var tabLayout: CustomTabLayout) {

    /**
     * Scoped, so within one component the adapter is created and its view wiring runs only once.
     */
    @Bargain4PalFragmentScope
    @Provides @Nullable
    fun provideViewPagerAdapter(@Named("named_b4p_shopping") shoppingFragment: B4PMainFragment,
                                @Named("named_b4p_travel") travelFragment: B4PMainFragment): ViewPagerAdapter? {
        val viewPagerAdapter = ViewPagerAdapter(b4PFragment.childFragmentManager,
            mutableListOf<BaseFragment>(shoppingFragment, travelFragment)
        )

        viewPager.adapter = viewPagerAdapter
        // The limit equals the page count (two), so both child pages stay alive rather than being
        // destroyed when swiped off screen.
        viewPager.offscreenPageLimit = viewPagerAdapter.count
        tabLayout.setupWithViewPager(viewPager, R.color.colorYellowText)

        return viewPagerAdapter
    }
}
