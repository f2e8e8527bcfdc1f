/*
 * Shows the user's promo codes in three swipeable tabs, valid, used and expired. Each tab is a
 * PromoCodeListFragment that loads its own list.
 */
package com.welmevan.vmore.screen.profile.promocode

import android.content.Context
import android.content.Intent
import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.ViewPagerAdapter
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.base.BaseFragment
import com.welmevan.vmore.enum_.PromoCodeStatusType
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.pushActivity
import kotlinx.android.synthetic.main.activity_promo_code_list.*

class PromoCodeListActivity : BaseActivity() {

    // The fragments are created with the activity, and the list order sets the tab order.
    val fragmentList = mutableListOf<BaseFragment>(
            PromoCodeListFragment.newInstance(PromoCodeStatusType.VALID),
            PromoCodeListFragment.newInstance(PromoCodeStatusType.USED),
            PromoCodeListFragment.newInstance(PromoCodeStatusType.EXPIRED)
    )

    override fun setupDagger() {
    }

    override fun setupLabel() {
        mToolbar.title(LabelManager.getLabel("my_promo_code"))
    }

    override fun setupView() {
        mToolbar.disableSearch()

        val adapter = ViewPagerAdapter(supportFragmentManager, fragmentList)
        mViewPager.adapter = adapter
        // With three pages and a limit of three, the pager keeps every page's fragment alive while
        // the user switches tabs.
        mViewPager.offscreenPageLimit = fragmentList.size
        mTL.setupWithViewPager(mViewPager, this, true)
    }

    override fun provideLayoutId(): Int {
        return R.layout.activity_promo_code_list
    }

    companion object {
        /**
         * Returns without starting anything when the context is null.
         */
        fun start(context: Context?) {
            val intent = Intent(context ?: return, PromoCodeListActivity::class.java)
            context?.pushActivity(intent)
        }
    }
}
