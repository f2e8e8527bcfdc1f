/*
 * Builds the submission fragment and the pager adapter for SubmissionActivity. Both are scoped, so
 * the adapter holds the same fragment that the activity receives.
 */
package com.welmevan.vmore.screen.profile

import androidx.viewpager.widget.ViewPager
import com.welmevan.vmore.adapter.ViewPagerAdapter
import com.welmevan.vmore.app.SubmissionActivityScope
import com.welmevan.vmore.base.BaseFragment
import com.welmevan.vmore.widget.SimpleTextTabLayout
import dagger.Module
import dagger.Provides

@Module
class SubmissionActivityModule(
    var submissionActivity: SubmissionActivity,
    var tabLayout: SimpleTextTabLayout,
    var viewPager: ViewPager
) {

    @SubmissionActivityScope
    @Provides
    fun provdeQoo10Fragment(): SubmissionQoo10Fragment = SubmissionQoo10Fragment()

    @SubmissionActivityScope
    @Provides
    fun providePagerAdapter(submissionQoo10Fragment: SubmissionQoo10Fragment): ViewPagerAdapter {
        // The list holds exactly one fragment, so the pager shows a single page.
        val fragmentList = mutableListOf<BaseFragment>(submissionQoo10Fragment)
        // Building the adapter also installs it on the pager and links the tab layout, so
        // providing it changes those views.
        return ViewPagerAdapter(submissionActivity.supportFragmentManager, fragmentList).also {
            viewPager.adapter = it

            tabLayout.setupWithViewPager(viewPager, submissionActivity, true)
        }
    }
}
