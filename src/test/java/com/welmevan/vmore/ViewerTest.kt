package com.welmevan.vmore

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.welmevan.vmore.adapter.ViewPagerAdapter
import com.welmevan.vmore.screen.ImageViewerActivity
import com.welmevan.vmore.screen.ZoomableImageFragment
import com.welmevan.vmore.screen.landing.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Viewers: a product's gallery image opens the zoomable image viewer. */
@RunWith(RobolectricTestRunner::class)
class ViewerTest {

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
}
