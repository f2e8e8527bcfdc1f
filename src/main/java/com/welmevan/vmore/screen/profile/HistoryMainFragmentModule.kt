/*
 * Supplies the history screen's pager. It creates one HistorySubFragment page for each status in
 * the cached user profile, binds the pages to the ViewPager and tab strip, and opens the tab whose
 * status name matches subFragmentType. Both providers are scoped, so each component builds them
 * once.
 */
package com.welmevan.vmore.screen.profile

import androidx.viewpager.widget.ViewPager
import com.welmevan.vmore.adapter.ViewPagerAdapter
import com.welmevan.vmore.app.HistoryMainFragmentScope
import com.welmevan.vmore.app.data.CacheManager
import com.welmevan.vmore.enum_.TransactionStatusType
import com.welmevan.vmore.model.response.ProfileResponse
import com.welmevan.vmore.widget.SimpleTextTabLayout
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
@Suppress("ProtectedInFinal", "PropertyName")
class HistoryMainFragmentModule(var historyMainFragment: HistoryMainFragment,
                                var tabLayout: SimpleTextTabLayout,
                                var viewPager: ViewPager,
                                var type: HistoryMainFragment.Type?,
                                var subFragmentType: ProfileResponse.Data.OrderStatus?) {

    @HistoryMainFragmentScope
    @Provides
    @Named("named_completed_fragment")
    fun provideCompletedFragment() : HistorySubFragment? {
        // Finds the status whose name equals the completed category value. It yields null when the
        // profile is not cached, has no order statuses or has none that matches.
        return CacheManager.userProfileLD.value?.orderStatus?.find {
            it.name == TransactionStatusType.CATEGORY_COMPLETED.value
        }?.let { HistorySubFragment.newInstance(it, historyMainFragment) }
    }

    @HistoryMainFragmentScope
    @Provides
    fun provideAdapter(@Named("named_completed_fragment") completeFragment : HistorySubFragment?)
            : ViewPagerAdapter {

        val viewPagerList = mutableListOf<HistorySubFragment>()
        // Membership and b4p_voucher histories page over voucherStatus. Every other type,
        // including a null type, pages over orderStatus. A missing profile leaves the list empty.
        if (type == HistoryMainFragment.Type.membership || type == HistoryMainFragment.Type.b4p_voucher) {
            CacheManager.userProfileLD.value?.voucherStatus?.forEach {
                viewPagerList.add(HistorySubFragment.newInstance(it, historyMainFragment))
            }
        } else {
            CacheManager.userProfileLD.value?.orderStatus?.forEach {
                viewPagerList.add(HistorySubFragment.newInstance(it, historyMainFragment))
            }
        }

        return ViewPagerAdapter(historyMainFragment.childFragmentManager,
                viewPagerList).also {
            viewPager.adapter = it
            // Keeps every page alive, so switching tabs does not rebuild a loaded list. ViewPager
            // treats a limit below 1, as with an empty list, as 1.
            viewPager.offscreenPageLimit = viewPagerList.size
            tabLayout.setupWithViewPager(viewPager, historyMainFragment.context, false)
            // indexOfFirst gives -1 when no page's status name matches subFragmentType.
            tabLayout.selectTabOnIndex(viewPagerList.indexOfFirst { historySubFragment ->
                historySubFragment.type?.name == subFragmentType?.name
            })
        }
    }
}
