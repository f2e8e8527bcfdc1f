/*
 * Builds five tutorial pages, collects them in page order, and wires a ViewPagerAdapter over them
 * into the given ViewPager and optional TabLayout. Dagger resolves the named page providers first,
 * passes them into provideFragmentList, and passes that list into providePagerAdapter.
 */
package com.welmevan.vmore.screen.tutorial

import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.welmevan.vmore.adapter.ViewPagerAdapter
import com.welmevan.vmore.app.TutorialActivityScope
import com.welmevan.vmore.base.BaseFragment
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class TutorialActivityModule(var tutorialActivity: TutorialActivity, var viewPager: ViewPager, var tabLayout: TabLayout?) {

    /**
     * Each page is a new TutorialFragment built with no arguments; the distinct names let five
     * bindings of one type exist side by side.
     */
    @TutorialActivityScope
    @Provides
    @Named("tutorial_page_1")
    fun provideTutorialPage1(): TutorialFragment = TutorialFragment()

    @TutorialActivityScope
    @Provides
    @Named("tutorial_page_2")
    fun provideTutorialPage2(): TutorialFragment = TutorialFragment()

    @TutorialActivityScope
    @Provides
    @Named("tutorial_page_3")
    fun provideTutorialPage3(): TutorialFragment = TutorialFragment()

    @TutorialActivityScope
    @Provides
    @Named("tutorial_page_4")
    fun provideTutorialPage4(): TutorialFragment = TutorialFragment()

    @TutorialActivityScope
    @Provides
    @Named("tutorial_page_5")
    fun provideTutorialPage5(): TutorialFragment = TutorialFragment()

    /**
     * List order sets pager order: position 0 shows tutorial_page_1 and position 4 shows
     * tutorial_page_5.
     */
    @TutorialActivityScope
    @Provides
    fun provideFragmentList(@Named("tutorial_page_1") tutorialFragment1: TutorialFragment,
                            @Named("tutorial_page_2") tutorialFragment2: TutorialFragment,
                            @Named("tutorial_page_3") tutorialFragment3: TutorialFragment,
                            @Named("tutorial_page_4") tutorialFragment4: TutorialFragment,
                            @Named("tutorial_page_5") tutorialFragment5: TutorialFragment): List<BaseFragment> = mutableListOf(
        tutorialFragment1,
        tutorialFragment2,
        tutorialFragment3,
        tutorialFragment4,
        tutorialFragment5
    )

    /**
     * Also attaches the adapter to the pager (and the tabs to the pager when there are tabs).
     */
    @TutorialActivityScope
    @Provides
    fun providePagerAdapter(fragmentList: List<BaseFragment>): ViewPagerAdapter {
        // The pages are managed by the activity's own fragment manager.
        val adapter = ViewPagerAdapter(tutorialActivity.supportFragmentManager, fragmentList)
        // The adapter is attached before the tabs are linked, so setupWithViewPager builds one tab
        // per page from it.
        viewPager.adapter = adapter
        tabLayout?.setupWithViewPager(viewPager)
        return adapter
    }
}
