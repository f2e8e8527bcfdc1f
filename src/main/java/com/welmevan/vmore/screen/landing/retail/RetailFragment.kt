/*
 * Hosts the retail listing screen: a toolbar, a sign-in panel, cart and notification badges, and a
 * ViewPager of RetailListFragment pages under a TabLayout. setupDagger hands the already inflated
 * pager and tab layout to RetailFragmentModule, and initSubmenu later rebuilds the pages from a
 * category list. Each tab gets a SimpleTextTabItem view. Taps on that view move the pager, and a
 * page change listener keeps the highlighted tab in step with the current page.
 */
package com.welmevan.vmore.screen.landing.retail

import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout

import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.ViewPagerAdapter
import com.welmevan.vmore.app.data.CacheManager
import com.welmevan.vmore.base.BaseFragment
import com.welmevan.vmore.enum_.ProductListingType
import com.welmevan.vmore.model.response.ProductCategoryResponse
import com.welmevan.vmore.screen.landing.MainActivity
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.toPx
import com.welmevan.vmore.widget.AuthenticateRequestPanel
import com.welmevan.vmore.widget.GeneralToolbar
import com.welmevan.vmore.widget.SimpleTextTabItem
import kotlinx.android.synthetic.main.fragment_retail_product_list.*

class RetailFragment : BaseFragment() {

    override fun provideLayoutId(): Int {
        return R.layout.fragment_retail_product_list
    }

    var viewPagerAdapter: ViewPagerAdapter? = null

    override fun setupDagger() {
        // The module captures mVP and mTL, so this must run after the layout is inflated.
        DaggerRetailFragmentComponent.builder()
            .mainActivityComponent((context as MainActivity).mainActivityComponent)
            .retailFragmentModule(RetailFragmentModule(this, mVP, mTL))
            .build()
            .inject(this)
    }

    override fun setupView() {
        mAuthPanel.setGuestListener(object: AuthenticateRequestPanel.GuestListener{
            override fun onGuest() {
                // The padding waits for the next layout pass, and the listener removes itself, so
                // each onGuest call pads the pager once.
                mAuthPanel.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener{
                    override fun onGlobalLayout() {
                        // Sets the bottom padding to 30 converted by toPx, while the other sides
                        // keep their current padding.
                        mVP.setPadding(mVP.paddingLeft, mVP.paddingTop, mVP.paddingRight, 30f.toPx(context))
                        mAuthPanel.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
            }
        })

        mGeneralTB.backgroundColor(R.color.colorWindow)
        mGeneralTB.lightTheme()
        // Both observers are bound to this fragment's lifecycle; a null cart list passes a null
        // quantity.
        CacheManager.cartListLD.observe(this, Observer {
            mCartCTI.quantity(it?.totalItem)
        })
        CacheManager.notifyLD.observe(this, Observer {
            mNotifyCTI.notifyQuantity(it)
        })
    }

    override fun setupLabel() {
    }

    // The title comes from the label keyed redemption; the icons and colours give the active and
    // inactive tab looks.
    override var tabInfo: TabInfo =
        TabInfo(
            LabelManager.getLabel("redemption"),
            R.mipmap.nav_vmore_active,
            R.mipmap.nav_vmore_grey,
            R.color.colorHomeTab,
            R.color.colorBlackText)

    fun navigateToPage(page: Int){
        mVP.setCurrentItem(page, true)
    }

    fun getTabLayout() : TabLayout{
        return mTL
    }

    fun generalToolbar() : GeneralToolbar{
        return mGeneralTB
    }

    // A null category list yields an adapter with no pages. Otherwise one page is made per
    // category, from its name and, for two arguments, its code.
    fun initSubmenu(category: List<ProductCategoryResponse.Data>?) {

        val adapter: ViewPagerAdapter


        val subRetailFragment: MutableList<BaseFragment> = mutableListOf()

        category?.let {
            for(item in it){
                subRetailFragment.add(
                    RetailListFragment.newInstance(
                        ProductListingType.V_RETAIL, this,
                        item.name,
                        item.code,
                        item.code
                    )
                )
            }
        }


        adapter = ViewPagerAdapter(childFragmentManager,  subRetailFragment)

        mVP.adapter = adapter
        // Keeping every page alive means no page is destroyed while swiping between categories.
        mVP.offscreenPageLimit = subRetailFragment.size

        // setupWithViewPager creates the tabs from the adapter, so custom views can only be
        // attached after this call.
        mTL.setupWithViewPager(mVP)

        subRetailFragment.forEachIndexed { i, fragment ->

            val tabSub = SimpleTextTabItem(context, true)
            tabSub.title(fragment.tabInfo.title, R.color.colorPrimary, R.color.colorBlackText)

            // Only the first tab starts highlighted, matching the pager's default page 0.
            if(i == 0){
                tabSub.selected()
            }

            tabSub.setOnClickListener ( object: View.OnClickListener {
                override fun onClick(view: View?) {
                    mVP.setCurrentItem(i, true)
                }
            })

            mTL.getTabAt(i)?.customView = tabSub

            // tabs are switched only through the custom views' click listeners
            (mTL.getChildAt(0) as LinearLayout).getChildAt(i).setOnTouchListener (object: View.OnTouchListener {
                override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                    return true
                }
            })
        }

        mVP.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Swipes change the page without a tab tap, so every custom tab is reset here: the one
            // at position is selected and the rest are deselected.
            override fun onPageSelected(position: Int) {

                for (i in 0 until subRetailFragment.size) {
                    val subFragmentTabItem = mTL.getTabAt(i)?.customView as? SimpleTextTabItem

                    if (i == position) {
                        subFragmentTabItem?.selected()
                    } else {
                        subFragmentTabItem?.deselected()
                    }
                }
            }
        })

        viewPagerAdapter = adapter
    }

}
