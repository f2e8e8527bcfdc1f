/*
 * Hosts one bargain section (shopping or travel) as a swipeable pager of category sub-fragments,
 * with a strip of custom tab items kept in step with the pager. newInstance stores the type and
 * sets the tab title. The category list arrives later through initSubmenu, which builds the
 * adapter, tabs and listeners and then saves the adapter. firstLaunchEvent forwards to every
 * sub-fragment in that saved adapter, so before initSubmenu runs it reaches none.
 */
package com.welmevan.vmore.screen.landing.bargain4pal

import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.ViewPagerAdapter
import com.welmevan.vmore.base.BaseFragment
import com.welmevan.vmore.enum_.B4PType
import com.welmevan.vmore.model.response.ProductCategoryResponse
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.widget.B4PTabItem
import kotlinx.android.synthetic.main.fragment_b4p_main.view.*

class B4PMainFragment : BaseFragment() {
    override fun setupDagger() {

    }

    override fun setupLabel() {

    }

    override fun setupView() {

    }

    override fun firstLaunchEvent() {
        super.firstLaunchEvent()
        viewPagerAdapter?.fragmentList?.forEach {
            it.firstLaunchEvent()
        }
    }

    var type: B4PType? = null
    var viewPagerAdapter: ViewPagerAdapter? = null

    companion object {
        fun newInstance(type: B4PType): B4PMainFragment {
            val b4PMainFragment = B4PMainFragment()
            b4PMainFragment.type = type

            // Only SHOPPING and TRAVEL set a title; any other type leaves tabInfo as it was.
            when(type) {
                B4PType.SHOPPING -> {
                    b4PMainFragment.tabInfo = TabInfo(title = LabelManager.getLabel("b4p_shopping"))
                }
                B4PType.TRAVEL -> {
                    b4PMainFragment.tabInfo = TabInfo(title = LabelManager.getLabel("b4p_travel"))
                }
                else -> { }
            }

            return b4PMainFragment
        }
    }

    // Needs the fragment's view to exist, since every view access uses !!. A null category list
    // gives an adapter with no pages and no tabs.
    fun initSubmenu(category: List<ProductCategoryResponse.Data>?) {
        val subFragmentList = mutableListOf<BaseFragment>()

        category?.forEach {
            subFragmentList.add(B4PSubFragment.newInstance(this, it.name, it.code, it.mobilePath))
        }

        val adapter = ViewPagerAdapter(childFragmentManager, subFragmentList)

        view!!.mVP.adapter = adapter
        // Keeps every page alive at once, e.g. five categories give a limit of five, so no
        // sub-fragment is destroyed while swiping.
        view!!.mVP.offscreenPageLimit = subFragmentList.size
        // Runs after the adapter is set, so the tab layout creates one tab per page; the loop
        // below needs those tabs to attach custom views.
        view!!.mTL.setupWithViewPager(view!!.mVP)

        subFragmentList.forEachIndexed { index, baseFragment ->
            val minTabItem = B4PTabItem(context, baseFragment.icon)
                .apply {
                    title(baseFragment.tabInfo.title)
                }

            when (index) {
                // The first tab starts active because the pager opens on page 0.
                0 -> minTabItem.setActive()
                else -> minTabItem.setInactive()
            }

            view!!.mTL.getTabAt(index)?.customView = minTabItem

            // Tabs are switched only through the custom tab item's click listener
            (view!!.mTL.getChildAt(0) as LinearLayout).getChildAt(index)
                .setOnTouchListener(object : View.OnTouchListener {
                    override fun onTouch(p0: View?, p1: MotionEvent?): Boolean {
                        return true
                    }
                })

            minTabItem.setOnClickListener {
                view!!.mVP.setCurrentItem(index, true)
            }
        }

        view!!.mVP.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageSelected(position: Int) {

                // Every tab is reset and then the selected one is reactivated, so exactly one tab
                // stays highlighted whether the page changed by swipe or by tab click.
                subFragmentList.forEachIndexed { index, baseFragment ->
                    val tab = view!!.mTL.getTabAt(index)?.customView as B4PTabItem
                    tab.setInactive()
                    if (index == position) {
                        tab.setActive()
                    }
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }
        })

        // Saved last, so firstLaunchEvent reaches the sub-fragments only once the pager is fully
        // wired.
        viewPagerAdapter = adapter
    }

    override fun provideLayoutId(): Int {
        return R.layout.fragment_b4p_main
    }
}
