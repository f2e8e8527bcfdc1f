/*
 * Walks the landing screen's tabs, deep links, feeds, paging lists and search under Robolectric,
 * with StubServer supplying the data. The helpers find the outer ViewPager, its tab strip and each
 * tab's fragment view, and sees polls until every given text is on screen. Several tests change
 * StubServer.db first, for example by adding merchants, products or cart lines, and then refresh
 * or scroll, so the assertions show the app asking the server again rather than reusing earlier
 * results. Paging tests count adapter rows: a loading row is present while another page may come
 * and is removed once an empty page ends the paging.
 */
package com.welmevan.vmore

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.welmevan.vmore.screen.landing.MainActivity
import com.welmevan.vmore.screen.landing.bargain4pal.B4PItemShopNowActivity
import com.welmevan.vmore.screen.landing.bargain4pal.B4PSeeMoreActivity
import com.welmevan.vmore.screen.search.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The landing tabs, home feed, Bargain4Pal, retail and search, as a user reaches them. */
@RunWith(RobolectricTestRunner::class)
class BrowseTest {

    /**
     * Runs after every test so each one starts the app afresh.
     */
    @After
    fun end() = Host.stop()

    private fun pager(main: Activity) = main.findViewById<ViewPager>(R.id.mVP)
    /**
     * Relies on the layout order: the tab strip is the second child of the pager's parent.
     */
    private fun tabs(main: Activity) = pager(main).parent.let { (it as ViewGroup).getChildAt(1) }
    /**
     * Tab i's fragment view; requireView throws if that fragment has no view yet.
     */
    private fun page(main: MainActivity, i: Int): View = main.viewPagerAdapter.getItem(i).requireView()
    /**
     * root is a lambda so each poll looks up the current view instead of one captured before it
     * existed.
     */
    private fun sees(root: () -> View?, vararg texts: String) = Host.runUntil { Host.texts(root()).containsAll(texts.toList()) }

    @Test
    fun mainTabsToolbarBadgesAndPopUpDeepLink() {
        val main = Host.startApp() as MainActivity
        // These five labels fix the indexes used below: 1 is Bargain4Pal, 2 Deals, 3 Redemption
        // and 4 Profile.
        assertEquals(listOf("Home", "Bargain4Pal", "Deals", "Redemption", "Profile"), Host.texts(tabs(main)))
        // the first start shows the pop-up banner; tapping it follows its v-more://home_deal link
        assertTrue(Host.runUntil { Host.dialog()?.findViewById<View>(R.id.mBannerIV) != null })
        Host.dialog()!!.findViewById<View>(R.id.mBannerIV).performClick()
        // The banner's home_deal link lands on index 2, the Deals tab.
        assertTrue(Host.runUntil { pager(main).currentItem == 2 })
        assertTrue(Host.tap(tabs(main), "Bargain4Pal"))
        assertEquals(1, pager(main).currentItem)
        // the signed-in member's cart count shows on the toolbar's cart badge
        StubServer.db.getAsJsonArray("users").get(0).asJsonObject.getAsJsonArray("cart")
            .add(com.google.gson.JsonParser.parseString("{\"prd_cart_id\":\"C9\",\"code\":\"P1001\",\"qty\":\"2\",\"checked\":\"1\"}"))
        val member = Host.signIn(main) as MainActivity
        val badge = { page(member, 0).findViewById<View>(R.id.mCartCTI).findViewById<android.widget.TextView>(R.id.mQuantityTV) }
        assertTrue(Host.runUntil { badge().visibility == View.VISIBLE && badge().text == "1" }) // one cart line
        // the toolbar's search opens the search screen
        page(member, 3).findViewById<View>(R.id.mSearchET).performClick()
        assertTrue(Host.next() is SearchActivity)
    }

    @Test
    fun deepLinksOpenTheirTabsAndPages() {
        val main = Host.startApp() as MainActivity
        // The deep links switch the inner pagers too, so both adapters must exist first; the
        // result is not asserted.
        Host.runUntil { main.b4PFragment.viewPagerAdapter != null && main.retailFragment.viewPagerAdapter != null }
        main.launchUrl("v-more://home_b4p_travel")
        assertTrue(Host.runUntil { pager(main).currentItem == 1 })
        // home_b4p_travel selects the outer tab 1 and the inner page 1 of Bargain4Pal.
        assertEquals(1, page(main, 1).findViewById<ViewPager>(R.id.mVP).currentItem)
        main.launchUrl("v-more://home_redemption")
        assertTrue(Host.runUntil { pager(main).currentItem == 3 })
        main.launchUrl("v-more://home_voucher")
        // home_voucher moves the inner pager of the Redemption tab to page 1.
        assertTrue(Host.runUntil { page(main, 3).findViewById<ViewPager>(R.id.mVP).currentItem == 1 })
        main.launchUrl("v-more://product_redemption?id=P1001")
        assertTrue(Host.next() is com.welmevan.vmore.screen.product.ProductDetailRetailActivity)
    }

    @Test
    fun homeFeedRefreshAndB4PMerchantPages() {
        val main = Host.signIn(Host.startApp()) as MainActivity
        val home = { page(main, 0) }
        assertTrue(sees(home, "Pro Membership", "Special offers", "StyleHub", "StayEasy Hotels"))
        // pull to refresh asks the server again: a new special offer shows up
        StubServer.db.getAsJsonArray("merchants").get(1).asJsonObject.addProperty("special_offer", "1")
        main.homeFragment.onRefresh()
        assertTrue(sees(home, "GadgetWorld"))
        // "See more" lists the special offers; one opens the merchant page, whose Shop now warns first
        assertTrue(Host.tap(home(), "See more"))
        val more = Host.next() as B4PSeeMoreActivity
        assertTrue(sees({ more.window.decorView }, "StyleHub", "StayEasy Hotels", "GadgetWorld"))
        assertTrue(Host.tap(more.window.decorView, "StayEasy Hotels"))
        val shop = Host.next() as B4PItemShopNowActivity
        shop.findViewById<View>(R.id.mShopNowTV).performClick()
        assertTrue(Host.runUntil { Host.dialog() != null })
        Host.tap(Host.dialog()!!.window!!.decorView, "Shop now")
        // Shop now leaves the app with an intent whose URL holds the merchant's shop path, read
        // from the shadow's started activities.
        val out = shadowOf(shop).nextStartedActivity
        assertTrue(out.dataString!!.contains("/shop/M3"))
    }

    @Test
    fun homeVideoRowPlaysInTheVideoViewer() {
        val main = Host.startApp() as MainActivity
        val feed = main.homeFragment.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mRV)
        // The feed loads asynchronously; more than two rows means it has arrived before scrolling
        // to its end.
        assertTrue(Host.runUntil { feed.adapter!!.itemCount > 2 })
        feed.scrollBy(0, 100000)
        assertTrue(sees({ feed }, "How to earn points"))
        // The safe call makes this do nothing when no pop-up banner is showing.
        Host.dialog()?.dismiss()
        (0 until feed.childCount).map { feed.getChildAt(it) }.first { "How to earn points" in Host.texts(it) }.findViewById<View>(R.id.mImage).performClick()
        val viewer = Host.next() as com.welmevan.vmore.screen.VideoViewerActivity
        // Robolectric's video view stands in for the device's player
        val player = shadowOf(viewer.findViewById<android.widget.VideoView>(R.id.mVideoView))
        assertTrue(player.videoURIString.endsWith("/video/earn-points.mp4"))
        assertEquals(org.robolectric.shadows.ShadowVideoView.START, player.currentVideoState)
        // Firing the completion listener by hand ends playback, and the viewer closes itself.
        player.onCompletionListener.onCompletion(null)
        assertTrue(viewer.isFinishing)
    }

    @Test
    fun b4pCategoryTabsPageTheServersMerchants() {
        val main = Host.startApp() as MainActivity
        assertTrue(Host.tap(tabs(main), "Bargain4Pal"))
        val b4p = { page(main, 1) }
        assertTrue(sees(b4p, "Fashion", "Electronics", "StyleHub"))
        main.launchUrl("v-more://home_b4p_travel")
        // The travel deep link swaps the Bargain4Pal tab to its travel categories and merchants.
        assertTrue(sees(b4p, "Hotels", "Flights", "StayEasy Hotels"))
    }

    @Test
    fun retailTabsFilterAndSort() {
        val main = Host.startApp() as MainActivity
        assertTrue(Host.tap(tabs(main), "Redemption"))
        // Page 0 of the Redemption tab's inner pager is the All list.
        val all = { main.retailFragment.viewPagerAdapter!!.getItem(0).requireView() }
        assertTrue(sees({ page(main, 3) }, "All", "Luxury"))
        assertTrue(sees(all, "Smart Watch"))
        // sort by price, low to high: the cheapest product comes first
        assertTrue(Host.tap(all(), "Sort by"))
        assertTrue(Host.runUntil { Host.dialog()?.findViewById<View>(R.id.mPriceLowHightRB) != null })
        Host.dialog()!!.findViewById<View>(R.id.mPriceLowHightRB).performClick()
        // After sorting by price, the cheapest item is in view and Smart Watch has moved out of
        // it.
        assertTrue(Host.runUntil { Host.texts(all()).let { "E-Book: Saving Tips" in it && "Smart Watch" !in it } })
        // filter to the vouchers category
        Host.dialog()?.dismiss()
        assertTrue(Host.tap(all(), "Filter"))
        assertTrue(Host.runUntil { "Categories" in Host.texts(Host.dialog()?.window?.decorView) })
        Host.tap(Host.dialog()!!.window!!.decorView, "Categories")
        assertTrue(Host.runUntil { "Vouchers" in Host.texts(Host.dialog()?.window?.decorView) })
        Host.tap(Host.dialog()!!.window!!.decorView, "Vouchers")
        // Waits a second before pressing the action button in mViewPanel that applies the filter.
        Host.runUntil(1000) { false }
        Host.dialog()!!.findViewById<View>(R.id.mViewPanel).findViewById<View>(R.id.mActionTV).performClick()
        assertTrue(Host.runUntil { Host.texts(all()).let { "Coffee Voucher" in it && "E-Book: Saving Tips" !in it } })
        // a sort picked just before the user leaves the app: the sheet still closes
        assertTrue(Host.tap(all(), "Sort by"))
        assertTrue(Host.runUntil { Host.dialog()?.findViewById<View>(R.id.mNameAZRB) != null })
        Host.dialog()!!.findViewById<View>(R.id.mNameAZRB).performClick()
        // Pauses and stops the activity right after the pick; the sheet's delayed dismissal must
        // still close it.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(main); callActivityOnStop(main) }
        Host.runUntil(1000) { false }
        assertTrue(Host.dialog() == null)
    }

    @Test
    fun b4pGridPagesOnScroll() {
        val main = Host.startApp() as MainActivity
        // Fashion now has twelve merchants: a page of ten, then two more
        val merchants = StubServer.db.getAsJsonArray("merchants")
        // Eleven copies of the first merchant with new ids and titles give Fashion twelve
        // merchants.
        for (i in 1..11) merchants.add(merchants.get(0).asJsonObject.deepCopy().apply { addProperty("id", "F$i"); addProperty("title", "Fashion Shop $i") })
        assertTrue(Host.tap(tabs(main), "Bargain4Pal"))
        assertTrue(sees({ page(main, 1) }, "Fashion", "StyleHub"))
        // Collects fragments depth-first through every child fragment manager, since the category
        // pages are nested.
        fun subs(f: androidx.fragment.app.Fragment): List<androidx.fragment.app.Fragment> = f.childFragmentManager.fragments.flatMap { listOf(it) + subs(it) }
        val fashion = subs(main.b4PFragment).filterIsInstance<com.welmevan.vmore.screen.landing.bargain4pal.B4PSubFragment>().first { it.categoryCode == "B4PS_FASHION" }
        // Refreshing makes the list ask the server again, now with the added merchants.
        fashion.onRefresh()
        // Only merchant rows are counted, so loading or panel rows do not change the totals.
        fun shown() = fashion.shoppingTravelPagingAdapter.list.filterIsInstance<com.welmevan.vmore.model.response.B4PListingResponse.Data.Bargain>().map { it.id }
        assertTrue(Host.runUntil { shown().size == 10 })
        // the guest's list ends above the sign-up panel: a short list, scrolled to its end again as the next page comes in
        assertTrue(Host.runUntil { fashion.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mRV).scrollBy(0, 100000); shown().size == 12 && fashion.shoppingTravelPagingAdapter.list.size == 12 })
        // distinct checks that the second page repeated no merchant from the first.
        assertEquals(12, shown().distinct().size)
    }

    @Test
    fun retailListPagesOnScrollUntilAPageComesBackEmpty() {
        val main = Host.startApp() as MainActivity
        // "All" now lists 22 products: pages of ten, then an empty fourth page
        val products = StubServer.db.getAsJsonArray("products")
        // Fourteen copies bring the products to 22: pages of 10, 10 and 2, then an empty fourth
        // page.
        for (i in 1..14) products.add(products.get(0).asJsonObject.deepCopy().apply { addProperty("id", "G$i"); addProperty("code", "G$i"); addProperty("name", "Gift Card $i") })
        assertTrue(Host.tap(tabs(main), "Redemption"))
        assertTrue(Host.runUntil { main.retailFragment.viewPagerAdapter != null })
        val all = main.retailFragment.viewPagerAdapter!!.getItem(0) as com.welmevan.vmore.screen.landing.retail.RetailListFragment
        all.onRefresh()
        fun shown() = all.redemptionVmoreProductAdapter.list.filterIsInstance<com.welmevan.vmore.model.response.ProductListingResponse.Data.Product>().map { it.code }
        assertTrue(Host.runUntil { shown().size == 10 })
        // The list lives inside FilterRecyclerView, so it is scrolled through its recyclerView.
        val list = all.requireView().findViewById<com.welmevan.vmore.widget.FilterRecyclerView>(R.id.mFilterRV).recyclerView!!
        // Each scroll to the end loads one more page: 20 rows after the second page, 22 after the
        // third.
        for (size in listOf(20, 22)) {
            list.scrollBy(0, 100000)
            assertTrue("$size", Host.runUntil { shown().size == size })
        }
        // This scroll asks for the fourth page, which comes back empty.
        list.scrollBy(0, 100000)
        // the empty page ends the paging: the loading row goes, and no further page is asked for
        assertTrue(Host.runUntil { all.redemptionVmoreProductAdapter.list.size == 22 })
        assertEquals(22, shown().distinct().size)
        // The presenter refuses further requests once an empty page has arrived.
        assertTrue(!all.presenter.canRequest())
    }

    @Test
    fun searchFindsByKeywordAndSaysWhenNothingMatches() {
        val main = Host.startApp() as MainActivity
        page(main, 3).findViewById<View>(R.id.mSearchET).performClick()
        val search = Host.next() as SearchActivity
        val field = search.findViewById<android.widget.EditText>(R.id.mFieldET)
        field.setText("voucher")
        // The search runs on the keyboard's search action rather than on each keystroke.
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        assertTrue(sees({ search.window.decorView }, "Coffee Voucher", "Cinema Voucher"))
        // twelve vouchers: the second page comes when the user scrolls to the end
        val products = StubServer.db.getAsJsonArray("products")
        // Nine copies of product 6 with new codes and names make twelve vouchers; the search is
        // then run again.
        for (i in 1..9) products.add(products.get(6).asJsonObject.deepCopy().apply { addProperty("code", "T$i"); addProperty("name", "Taxi Voucher $i") })
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        assertTrue(Host.runUntil { search.adapter.list.size == 11 }) // ten and the loading row
        search.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mSearchRV).scrollBy(0, 100000)
        // Twelve vouchers plus the loading row.
        assertTrue(Host.runUntil { search.adapter.list.size == 13 })
        search.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mSearchRV).scrollBy(0, 100000)
        // the empty third page ends the paging and the loading row goes
        assertTrue(Host.runUntil { search.adapter.list.size == 12 && "Taxi Voucher 9" in Host.texts(search.window.decorView) })
        field.setText("zzz")
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        // The whole screen reads exactly these three texts: the query, Cancel and the empty-result
        // message.
        assertTrue(Host.runUntil { Host.texts(search.window.decorView) == listOf("zzz", "Cancel", "Nothing found. Pull down to refresh") })
        // a pull to refresh that can't reach the server stops spinning
        StubServer.stop()
        val refresh = search.findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.mRefreshLayout)
        refresh.isRefreshing = true
        (refresh.javaClass.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertTrue(Host.dialogWith("Connection failed") != null)
        // After the failure dialog the spinner has stopped.
        assertTrue(!refresh.isRefreshing)
    }
}
