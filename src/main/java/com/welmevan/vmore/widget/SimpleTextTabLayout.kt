/*
 * Wraps a TabLayout whose tabs show SimpleTextTabItem views, filled either from a ViewPager's
 * ViewPagerAdapter or from a list of strings. The two setup methods share hasSetupOnce, so only
 * the first setup call on an instance has any effect. The pager path recolours tabs when the page
 * changes. The list path recolours tabs when one is selected and forwards its index to an
 * OnTabSelectedListener, which selectTabOnIndex silences while it selects a tab from code.
 */
package com.welmevan.vmore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.ViewPagerAdapter
import kotlinx.android.synthetic.main.simple_text_tab_layout.view.*

class SimpleTextTabLayout : RelativeLayout {

    var hasSetupOnce: Boolean = false
    // Controls whether tab selections reach the external listener. The constructors set it to
    // true, and only selectTabOnIndex sets it to false, for the length of one select() call.
    var tabListenerFlag: Boolean = false

    constructor(context: Context) : super(context) {
        initializeViews()
        tabListenerFlag = true
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initializeViews()
        tabListenerFlag = true
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initializeViews()
        tabListenerFlag = true
    }

    private fun initializeViews() {
        LayoutInflater.from(context).inflate(R.layout.simple_text_tab_layout, this, true)
        mTLRoot.setSelectedTabIndicatorColor(context.resources.getColor(R.color.colorYellow))
    }

    fun setupWithViewPager(viewPager: ViewPager, mContext: Context?, fixedMode: Boolean) {
        if (hasSetupOnce) {
            return
        }

        hasSetupOnce = true
        mTLRoot.setupWithViewPager(viewPager)

        // This throws ClassCastException if the adapter is not a ViewPagerAdapter. Tab i gets the
        // title of fragment i; where getTabAt(i) returns null, that item is built but never
        // attached.
        val viewPagerAdapter = viewPager.adapter as ViewPagerAdapter
        viewPagerAdapter.fragmentList.withIndex().forEach { (i, fragment) ->
            val tabItem = SimpleTextTabItem(mContext, fixedMode)
            tabItem.title(fragment.tabInfo.title, R.color.colorYellowText)

            mTLRoot.getTabAt(i)?.customView = tabItem

            if (i != 0) {
                tabItem.deselected()
            } else {
                tabItem.selected()
            }
        }

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Example with four tabs and position 2: tab 2 is selected and tabs 0, 1 and 3 are
                // deselected. A missing tab or a custom view that is not a SimpleTextTabItem makes
                // the cast throw.
                viewPagerAdapter.fragmentList.withIndex().forEach { (i, fragment) ->
                    if (position == i) {
                        (mTLRoot.getTabAt(i)?.customView as SimpleTextTabItem).selected()
                    } else {
                        (mTLRoot.getTabAt(i)?.customView as SimpleTextTabItem).deselected()
                    }
                }
            }
        })
    }

    fun setupWithList(onTabSelectedListener: OnTabSelectedListener, list: List<String>, mContext: Context) {
        if (hasSetupOnce) {
            return
        }

        hasSetupOnce = true

        list.withIndex().forEach { (i, s) ->
            mTLRoot.addTab(mTLRoot.newTab())

            val tabItem = SimpleTextTabItem(mContext, true)
            tabItem.title(s, R.color.colorYellow)

            mTLRoot.getTabAt(i)?.customView = tabItem

            if (i == 0) {
                tabItem.selected()
            }
        }

        mTLRoot.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(p0: TabLayout.Tab?) {

            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {
                p0?.let {
                    (p0.customView as SimpleTextTabItem).deselected()
                }
            }

            override fun onTabSelected(p0: TabLayout.Tab?) {
                if (tabListenerFlag) {
                    // A null tab is reported as index 0.
                    onTabSelectedListener.onTabSelected(p0?.position ?: 0)
                }

                p0?.let {
                    (p0.customView as SimpleTextTabItem).selected()
                }
            }
        })
    }

    fun isScrollable() {
        // Despite its name, this returns nothing; it switches the tabs to scrollable mode.
        mTLRoot.tabMode = TabLayout.MODE_SCROLLABLE
    }

    fun selectTabOnIndex(index: Int) {
        // Comparing with false skips both an out-of-range index, where getTabAt gives null, and a
        // tab that is already selected. select() runs the tab listener synchronously, so clearing
        // the flag around it recolours the tabs without reporting the change.
        if (mTLRoot.getTabAt(index)?.isSelected == false) {
            tabListenerFlag = false
            mTLRoot.getTabAt(index)?.select()
            tabListenerFlag = true
        }
    }

    interface OnTabSelectedListener {
        fun onTabSelected(index: Int)
    }
}
