/*
 * Backs a ViewPager with a replaceable list of BaseFragment pages, resuming only the current one.
 * Because getItemPosition always returns POSITION_NONE, setList's notifyDataSetChanged makes the
 * pager drop and re-add every page, so new fragment instances appear.
 */
package com.welmevan.vmore.adapter

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.welmevan.vmore.base.BaseFragment

class ViewPagerAdapter(
    fm: FragmentManager,
    var fragmentList: List<BaseFragment>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): BaseFragment {
        return fragmentList[position]
    }

    override fun getCount(): Int {
        return fragmentList.size
    }

    /**
     * FragmentPagerAdapter tags fragments by this id, so a new instance at the same position gets
     * a new id and the old fragment is not reused.
     */
    override fun getItemId(position: Int): Long {
        return System.identityHashCode(fragmentList[position]).toLong()
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    fun setList(fragmentList: List<BaseFragment>) {
        this.fragmentList = fragmentList
        notifyDataSetChanged()
    }

    fun isLastItem(position: Int) = position == fragmentList.size -1

    fun isFirstItem(position: Int) = position == 0
}
