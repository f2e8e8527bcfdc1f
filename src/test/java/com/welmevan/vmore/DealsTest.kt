/*
 * Runs the deal screens from the app's start: the listing with sort, filter and share, a deal's
 * detail page, the timed image viewer and the video viewer, the claim screen for each verification
 * type, and the nearby list driven by a simulated device location. member() signs the first user
 * in and drops the screens queued behind the main screen, so that Host.next() afterwards returns
 * only what a tap starts. The helpers read the fragments' views through lambdas, so each poll sees
 * the current view rather than one captured before the list loaded. Claims are checked against the
 * reward wallet in the stub server's database.
 */
package com.welmevan.vmore

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import com.welmevan.vmore.model.response.DealListingResponse
import com.welmevan.vmore.model.response.DealVerificationResponse
import com.welmevan.vmore.screen.landing.MainActivity
import com.welmevan.vmore.screen.landing.deal.online.DealDetailActivity
import com.welmevan.vmore.screen.landing.deal.online.DealImageActivity
import com.welmevan.vmore.screen.landing.deal.online.DealThankActivity
import com.welmevan.vmore.screen.landing.deal.online.DealThankAuthActivity
import com.welmevan.vmore.screen.landing.deal.online.DealThankEmailActivity
import com.welmevan.vmore.screen.landing.deal.online.DealThankMobileActivity
import com.welmevan.vmore.screen.landing.deal.online.DealThankNameActivity
import com.welmevan.vmore.screen.landing.deal.online.DealVideoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVideoView
import stubserver.StubServer

/** Online and nearby deals: list, filter, sort, share, detail, timed viewing, claim. */
@RunWith(RobolectricTestRunner::class)
class DealsTest {

    /**
     * Stops the server after each test and drains late responses before the next test begins.
     */
    @After
    fun end() = Host.stop()

    /**
     * Returns a lambda rather than the view, because the fragment may have no view yet and each
     * poll must read the current one.
     */
    private fun deals(main: MainActivity) = { main.dealListFragment.view }
    private fun nearby(main: MainActivity) = { main.dealNearbyFragment.view }
    /**
     * Waits until all the given texts are visible at the same time under the root; their order and
     * any other texts do not matter.
     */
    private fun sees(root: () -> View?, vararg texts: String) = Host.runUntil { Host.texts(root()).containsAll(texts.toList()) }
    /**
     * Empty when no dialog is showing, so waits on it keep polling.
     */
    private fun dialogTexts() = Host.texts(Host.dialog()?.window?.decorView)
    /** Taps a sort option of the open sort sheet: a radio button takes the tap itself (it has no click listener for Host.tap to find). */
    private fun pickSort(text: String) = Host.dialog()!!.findViewById<android.widget.RadioGroup>(R.id.mSortRG).let { g -> (0 until g.childCount).map { g.getChildAt(it) as TextView }.first { it.text == text }.performClick() }
    /**
     * The tab bar is the second child of the pager's parent. check throws IllegalStateException if
     * no visible Deals label can be tapped.
     */
    private fun openDeals(main: MainActivity) = check(Host.tap(main.findViewById<View>(R.id.mVP).let { (it.parent as android.view.ViewGroup).getChildAt(1) }, "Deals"))

    /** Signs alice in and leaves the first-login tutorial the app opens over the main screen. */
    private fun member(): MainActivity {
        val main = Host.signIn(Host.startApp()) as MainActivity
        // Gives the tutorial 1.5 s to be started before the queue is cleared.
        Host.runUntil(1500) { false }
        // Drops the started tutorial and any other queued screens, so that Host.next() returns the
        // next screen a tap opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        return main
    }

    @Test
    fun onlineDealWatchedAndClaimedByEmail() {
        val main = member()
        openDeals(main)
        assertTrue(sees(deals(main), "Noodle House", "Cinema Night"))
        assertTrue(Host.tap(main.dealListFragment.requireView(), "Cinema Night"))
        val detail = Host.next() as DealDetailActivity
        assertTrue(sees({ detail.window.decorView }, "Cinema Night", "Online", "Available"))
        // Matches any text that contains the claim rule, not only a text equal to it.
        assertTrue(Host.runUntil { Host.texts(detail.window.decorView).any { it.contains("One claim per member per deal") } })
        // Looked up inside the action panel, so that this panel's own button is the one tapped.
        detail.findViewById<View>(R.id.mActionPanel).findViewById<View>(R.id.mActionTV).performClick()
        val viewer = Host.next() as DealImageActivity
        // the image is shown for its timed viewing, then the claim screen asks for the e-mail
        assertTrue(Host.runUntil(4000) { viewer.findViewById<TextView>(R.id.mTimerTV).text.isNotEmpty() })
        // 20 s covers the timed viewing, after which the viewer opens the e-mail claim screen by
        // itself.
        val thank = Host.next(20000) as DealThankEmailActivity
        // Claiming while the e-mail field is still empty only shows a dialog, which is dismissed
        // before the field is filled.
        thank.findViewById<View>(R.id.mClaimPanel).findViewById<View>(R.id.mActionTV).performClick()
        assertTrue(Host.runUntil { dialogTexts().isNotEmpty() })
        Host.dialog()!!.dismiss()
        thank.findViewById<TextView>(R.id.mEmailET).text = "alice@example.com"
        // typing takes the user a moment (the button ignores a second tap within 1 s)
        val typed = SystemClock.uptimeMillis()
        // runUntil advances the main looper by 100 ms on each poll, so uptimeMillis moves past 1.5
        // s after about 16 polls.
        Host.runUntil { SystemClock.uptimeMillis() - typed > 1500 }
        thank.findViewById<View>(R.id.mClaimPanel).findViewById<View>(R.id.mActionTV).performClick()
        // Waits up to 5 s, then asserts separately, so a failure is reported here rather than as a
        // silent timeout.
        Host.runUntil(5000) { "You have earned 1.50 points" in dialogTexts() }
        assertTrue("You have earned 1.50 points" in dialogTexts())
        val alice = StubServer.db.getAsJsonArray("users").get(0).asJsonObject
        // 121.50 is the starting 120.00 plus the 1.50 points earned here.
        assertEquals("121.50", alice.getAsJsonObject("wallets").get("reward").asString)
    }

    @Test
    fun videoDealPlayedToTheEndIsClaimedWithTheCodeItShows() {
        val main = member()
        openDeals(main)
        assertTrue(sees(deals(main), "Noodle House"))
        assertTrue(Host.tap(main.dealListFragment.requireView(), "Noodle House"))
        val detail = Host.next() as DealDetailActivity
        assertTrue(sees({ detail.window.decorView }, "Noodle House", "Watch now"))
        detail.findViewById<View>(R.id.mActionPanel).findViewById<View>(R.id.mActionTV).performClick()
        val viewer = Host.next() as DealVideoActivity
        // the device's player (Robolectric's video view) gets the deal's video, plays it and reaches its end
        val player = shadowOf(viewer.findViewById<android.widget.VideoView>(R.id.mVideoView))
        // Checked by suffix only, since the server's base URL changes with the port it gets.
        assertTrue(player.videoPath.endsWith("/img/D1_video.png"))
        // Calling the prepared listener by hand starts playback, and the shadow records the START
        // state.
        player.onPreparedListener.onPrepared(null)
        assertEquals(ShadowVideoView.START, player.currentVideoState)
        // Firing completion by hand is what makes the viewer open the claim screen.
        player.onCompletionListener.onCompletion(null)
        val thank = Host.next() as DealThankAuthActivity
        // The claim screen shows the code that the user has to type back.
        val code = thank.findViewById<TextView>(R.id.mCodeTV).text.toString()
        // the four boxes fill as the code is typed, and the fourth character sends the claim
        thank.findViewById<TextView>(R.id.mValueET).text = code
        // Each box holds one character, so the four boxes joined give back the typed code.
        assertEquals(code, listOf(R.id.mCode1TV, R.id.mCode2TV, R.id.mCode3TV, R.id.mCode4TV).joinToString("") { thank.findViewById<TextView>(it).text })
        assertTrue(Host.runUntil(5000) { "You have earned 2.00 points" in dialogTexts() })
        val alice = StubServer.db.getAsJsonArray("users").get(0).asJsonObject
        // 122.00 is the starting 120.00 plus this deal's 2.00 points.
        assertEquals("122.00", alice.getAsJsonObject("wallets").get("reward").asString)
    }

    @Test
    fun eachVerificationTypeOpensItsClaimScreenAndRefusesAnEmptyAnswer() {
        val main = Host.signIn(Host.startApp()) as MainActivity
        // The deal is built in memory with id D1 and a 2.00 rebate, so no listing call is needed.
        val deal = DealListingResponse.Data.Deal().apply { id = "D1"; title = "Noodle House"; rebate = "2.00" }
        val screens = mapOf("auth" to DealThankAuthActivity::class.java, "email" to DealThankEmailActivity::class.java,
            "mobile_no" to DealThankMobileActivity::class.java, "name" to DealThankNameActivity::class.java, "other" to DealThankAuthActivity::class.java)
        // The map covers every verification type, and "other", a type with no screen of its own,
        // opens the auth screen.
        for ((type, cls) in screens) {
            // start() chooses the screen from the verification type; authCode gives the auth
            // screens a code to show.
            DealThankActivity.start(main, deal, DealVerificationResponse.Data().apply { this.type = type; authCode = "123456" })
            val thank = Host.next()
            // The type is used as the assertion message, so a failure names the type that opened
            // the wrong screen.
            assertEquals(type, cls, thank.javaClass)
            // Claims with nothing typed, which must raise a dialog for every type.
            thank.findViewById<View>(R.id.mClaimPanel).findViewById<View>(R.id.mActionTV).performClick()
            assertTrue(type, Host.runUntil { dialogTexts().isNotEmpty() })
            Host.dialog()!!.dismiss()
        }
        // deal_claims is still empty, so none of the five empty answers was recorded as a claim.
        assertTrue(StubServer.db.getAsJsonObject("deal_claims").size() == 0)
    }

    @Test
    fun dealListFilterSortAndShareLink() {
        val main = member()
        openDeals(main)
        assertTrue(sees(deals(main), "Noodle House", "Cinema Night", "Bubble Tea Corner"))
        assertTrue(Host.tap(main.dealListFragment.requireView(), "Sort by"))
        assertTrue(Host.runUntil { dialogTexts().size > 1 })
        // The sheet's title followed by its options, in layout order.
        assertEquals(listOf("Sort by", "Newest", "Most popular"), dialogTexts())
        pickSort("Most popular")
        // Most popular puts Cinema Night first: its index must be at least 0 (so it is shown) and
        // below Noodle House's index.
        assertTrue(Host.runUntil { Host.texts(deals(main)()).let { it.indexOf("Cinema Night") in 0 until it.indexOf("Noodle House") } })
        // Dismissed only if the sort sheet is still open after the pick.
        Host.dialog()?.dismiss()
        assertTrue(Host.tap(main.dealListFragment.requireView(), "Filter"))
        assertTrue(Host.runUntil { "Categories" in dialogTexts() })
        // Categories expands the category list inside the filter sheet.
        Host.tap(Host.dialog()!!.window!!.decorView, "Categories")
        assertTrue(Host.runUntil { "Entertainment" in dialogTexts() })
        Host.tap(Host.dialog()!!.window!!.decorView, "Entertainment")
        Host.runUntil(1000) { false }
        // The sheet's apply button; the ?. calls skip the tap if no dialog is showing.
        Host.dialog()?.findViewById<View>(R.id.mViewPanel)?.findViewById<View>(R.id.mActionTV)?.performClick()
        // Only Entertainment deals remain in the list.
        assertTrue(Host.runUntil { Host.texts(deals(main)()).let { "Cinema Night" in it && "Noodle House" !in it } })
        // opened again, the sheet lists each category once
        assertTrue(Host.tap(main.dealListFragment.requireView(), "Filter"))
        assertTrue(Host.runUntil { "Categories" in dialogTexts() })
        Host.tap(Host.dialog()!!.window!!.decorView, "Categories")
        assertTrue(Host.runUntil { "Entertainment" in dialogTexts() })
        assertEquals(1, dialogTexts().count { it == "Food" })
        Host.dialog()!!.dismiss()
        assertTrue(Host.tap(main.dealListFragment.requireView(), "Share"))
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var sent: android.content.Intent? = null
        // Passes once Share has started any activity; the intent's contents are not checked.
        assertTrue(Host.runUntil { sent = app.nextStartedActivity; sent != null })
    }

    @Test
    fun nearbyDealsFromTheDevicesLocationWithDistanceAndDirections() {
        val app = RuntimeEnvironment.getApplication()
        // Granted before the app starts, so the app finds both location permissions already held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the network provider is switched on, and the simulated fix below comes from that
        // provider.
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        val main = Host.startApp() as MainActivity
        openDeals(main)
        assertTrue(Host.tap(main.dealFragment.requireView(), "Nearby"))
        // in Bedok: Bubble Tea Corner about 350 m away, Noodle House's outlets about 3.8 km (Tampines) and 11 km (Orchard)
        shadowOf(lm).simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 1.3240; longitude = 103.9290; accuracy = 10f; time = System.currentTimeMillis() })
        // Both deals are listed once the simulated location arrives.
        assertTrue(sees(nearby(main), "Noodle House", "Bubble Tea Corner"))
        // "Direction" on a deal with two outlets opens the outlet sheet; the outlet chosen there, or a deal's only outlet, goes to the map app
        fun rv(v: View): androidx.recyclerview.widget.RecyclerView? = v as? androidx.recyclerview.widget.RecyclerView ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { rv(g.getChildAt(it)) } }
        // The laid-out row whose texts include the title; first() throws if that row is not
        // currently attached.
        fun row(title: String) = rv(nearby(main)()!!)!!.let { r -> (0 until r.childCount).map { r.getChildAt(it) }.first { title in Host.texts(it) } }
        // The data of the next started activity when it is an ACTION_VIEW intent, otherwise the
        // text "null", which fails the equality checks below.
        fun mapOpened() = shadowOf(app).nextStartedActivity?.takeIf { it.action == android.content.Intent.ACTION_VIEW }?.data.toString()
        // Clears earlier starts, so mapOpened() reads the intent from the direction tap.
        shadowOf(app).clearNextStartedActivities()
        assertTrue(Host.tap(row("Noodle House"), "Direction"))
        val sheet = Host.dialogWith("Choose outlet")!!
        assertTrue(Host.texts(sheet.window!!.decorView).containsAll(listOf("1 Orchard Road", "10 Tampines Ave")))
        assertTrue(Host.tap(sheet.window!!.decorView, "10 Tampines Ave"))
        // A geo URI with the chosen outlet's coordinates used both as the position and as the
        // query.
        assertEquals("geo:1.3540,103.9450?q=1.3540,103.9450", mapOpened())
        // Choosing an outlet closes the sheet.
        assertTrue(Host.runUntil { !sheet.isShowing })
        assertTrue("3.8 km" in Host.texts(row("Noodle House"))) // the nearest outlet's distance
        assertTrue(Host.tap(row("Bubble Tea Corner"), "Direction"))
        // A deal with a single outlet goes straight to the map without the sheet.
        assertEquals("geo:1.3270,103.9300?q=1.3270,103.9300", mapOpened())
        // "Within 1 km" keeps only the deal with an outlet that near
        assertTrue(Host.tap(main.dealNearbyFragment.requireView(), "Sort by"))
        assertTrue(Host.runUntil { "Within 1 km" in dialogTexts() })
        pickSort("Within 1 km")
        // Within 1 km drops Noodle House, whose nearest outlet is 3.8 km away.
        assertTrue(Host.runUntil { Host.texts(nearby(main)()).let { "Bubble Tea Corner" in it && "Noodle House" !in it } })
    }

    @Test
    fun nearbyPromptsWhenLocationIsRefusedOrOff() {
        // refused: the app asks for the location permission, and the nearby sort explains the refusal
        val main = Host.startApp() as MainActivity
        // The app starts as a guest here, with no sign-in needed.
        openDeals(main)
        // Waits until the app has attempted positioning, so the status has left its initial value.
        Host.runUntil { main.positionStatus != "extra_positioning_not_init" }
        assertTrue(Host.tap(main.dealFragment.requireView(), "Nearby"))
        // With no grant, tapping Nearby makes the activity request permissions, and the shadow
        // records that request.
        assertTrue(Host.runUntil { shadowOf(main).lastRequestedPermission != null })
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in shadowOf(main).lastRequestedPermission.requestedPermissions)
        // The status reads as denied while the request is still unanswered.
        assertEquals("extra_permission_denied", main.positionStatus)
        Host.tap(main.dealNearbyFragment.requireView(), "Sort by")
        // With permission denied, the sort sheet offers a way to the settings.
        assertTrue(Host.runUntil { "Go to settings" in dialogTexts() })
        Host.dialog()!!.dismiss()
        // off: the user allows location in the system prompt, but location is switched off
        val app = RuntimeEnvironment.getApplication()
        // The location permissions are granted only now, once the first request has been made and
        // recorded.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Both providers are off, so even a granted permission finds no location.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        val asked = shadowOf(main).lastRequestedPermission
        // Answers the recorded request by hand: an IntArray of zeros is PERMISSION_GRANTED for
        // every requested permission.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        // With the permission held but no provider on, the status turns to provider disabled.
        assertEquals("extra_provider_disabled", main.positionStatus)
        Host.tap(main.dealNearbyFragment.requireView(), "Sort by")
        val off = Host.dialogWith("Please turn on location services")
        assertTrue(off != null)
    }
}
