package com.welmevan.vmore

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.welmevan.vmore.adapter.ViewPagerAdapter
import com.welmevan.vmore.screen.ImageViewerActivity
import com.welmevan.vmore.screen.WebViewActivity
import com.welmevan.vmore.screen.ZoomableImageFragment
import com.welmevan.vmore.screen.landing.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Viewers: a product's gallery image opens the zoomable image viewer; the profile's FAQ opens the web viewer. */
@RunWith(RobolectricTestRunner::class)
class ViewerTest {

    @After
    fun end() = Host.stop()

    @Test
    fun productGalleryImageOpensTheZoomableViewer() {
        val main = Host.startApp() as MainActivity
        main.launchUrl("v-more://product_redemption?id=P1001")
        val detail = Host.next()
        var image: View? = null
        assertTrue(Host.runUntil { image = detail.findViewById(R.id.mIV); image?.isShown == true })
        assertTrue(image!!.performClick())
        val viewer = Host.next() as ImageViewerActivity
        val pages = viewer.findViewById<ViewPager>(R.id.mVP).adapter as ViewPagerAdapter
        assertEquals(1, pages.count)
        val page = pages.getItem(0) as ZoomableImageFragment
        assertTrue(page.imageUrl!!.endsWith("/img/P1001.png"))
        assertTrue(Host.runUntil { page.view?.findViewById<View>(R.id.mPhotoView)?.isShown == true })
    }

    @Test
    fun profileFaqOpensTheWebViewerOnTheServersPage() {
        val main = Host.signIn(Host.startApp()) as MainActivity
        fun tabs(v: View): List<TabLayout> = listOfNotNull(v as? TabLayout) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { tabs(g.getChildAt(it)) } } ?: emptyList())
        assertTrue(tabs(main.window.decorView).first { it.tabCount == 5 && it.getTabAt(4)?.customView != null }.getTabAt(4)!!.customView!!.performClick())
        assertTrue(Host.runUntil { "alice" in Host.texts(main.profileFragment.view) })
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities() // the first-login tutorial
        assertTrue(main.profileFragment.requireView().findViewById<View>(R.id.mFaqView).performClick())
        val web = Host.next() as WebViewActivity
        assertEquals(StubServer.baseUrl() + "faq/en", shadowOf(web.findViewById<WebView>(R.id.mWebView)).lastLoadedUrl)
    }
}
