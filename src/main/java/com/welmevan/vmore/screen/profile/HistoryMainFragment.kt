/*
 * Hosts one history category as a tab layout over a view pager whose pages are HistorySubFragment
 * instances from an injected ViewPagerAdapter. HistoryActivity creates it through newInstance with
 * a type, sort settings and an order status. setupDagger passes those values together with mTL and
 * mVP to HistoryMainFragmentModule for injection. Selecting a page copies that page's type back
 * into the hosting HistoryActivity. After the activity changes the sort, onRefresh asks every page
 * to reload.
 */
package com.welmevan.vmore.screen.profile

import androidx.viewpager.widget.ViewPager

import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.ViewPagerAdapter
import com.welmevan.vmore.base.BaseFragment
import com.welmevan.vmore.extension.getAppComponent
import com.welmevan.vmore.model.response.ProfileResponse

import kotlinx.android.synthetic.main.fragment_history_main.*

import javax.inject.Inject

class HistoryMainFragment : BaseFragment() {

    @Inject
    lateinit var viewPagerAdapter: ViewPagerAdapter

    var type: Type? = null
    var sortFiled: String? = null
    var sort: String? = null
    var subFragmentType : ProfileResponse.Data.OrderStatus? = null

    companion object {
        fun newInstance(type: Type, sortField: String?, sort: String?, subFragmentType: ProfileResponse.Data.OrderStatus?): HistoryMainFragment {
            val fragment: HistoryMainFragment = HistoryMainFragment()
            fragment.type = type
            fragment.sortFiled = sortField
            fragment.sort = sort
            fragment.subFragmentType = subFragmentType
            return fragment
        }
    }

    override fun setupDagger() {
        DaggerHistoryMainFragmentComponent.builder()
            .appComponent(context?.getAppComponent())
            .historyMainFragmentModule(HistoryMainFragmentModule(this, mTL, mVP, type , subFragmentType))
            .build()
            .inject(this)
    }

    override fun provideLayoutId(): Int = R.layout.fragment_history_main

    override fun setupLabel() {

    }

    override fun setupView() {
        mTL.isScrollable()
        mVP.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Every page is cast to HistorySubFragment; a page with a null type leaves the
            // activity's value unchanged.
            override fun onPageSelected(position: Int) {
                val subPositionHistory = viewPagerAdapter.getItem(position) as HistorySubFragment
                subPositionHistory.type?.apply {
                    (context as? HistoryActivity)?.subFragmentType =
                        (viewPagerAdapter.getItem(position) as HistorySubFragment).type!!
                }
            }

        })
    }

    fun onRefresh() {
        // Calls that arrive before setupDagger has injected the adapter do nothing.
        if (::viewPagerAdapter.isInitialized) {
            viewPagerAdapter.fragmentList.forEach {
                (it as HistorySubFragment).onRefresh()
            }
        }
    }

    /**
     * Constant names double as filter category ids in HistoryActivity, so renaming one breaks that
     * match.
     */
    enum class Type {
        b4p_voucher, marketplace, redemption,
        membership, all
    }

}
