/*
 * Drives the scan, notification, push and share flows through the real screens against the stub
 * server, then checks both the UI and the server-side JSON that StubServer.db holds. Most tests
 * start from member(), which signs alice in and clears the started-activity queue, and then walk
 * forward screen by screen through Host.next(). Server state is read back through qr() and
 * wallet(), which look up records in StubServer.db by code or wallet key. Host.stop() runs after
 * every test so the next one starts over.
 */
package com.welmevan.vmore

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.test.platform.app.InstrumentationRegistry
import cn.jpush.android.api.JPushInterface
import com.google.gson.JsonParser
import com.dlazaro66.qrcodereaderview.QRCodeReaderView
import com.welmevan.vmore.app.data.CacheManager
import com.welmevan.vmore.jpush.PushService
import com.welmevan.vmore.screen.notify.NotifyActivity
import com.welmevan.vmore.screen.social.ShareActivity
import com.welmevan.vmore.screen.splashscreen.SplashScreenActivity
import com.welmevan.vmore.screen.landing.MainActivity
import com.welmevan.vmore.screen.qrscan.PaymentDetailsActivity
import com.welmevan.vmore.screen.qrscan.ScanQrActivity
import com.welmevan.vmore.screen.qrscan.ScanQrSuccessActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class QrNotifyTest {

    @After
    fun end() = Host.stop()

    /**
     * Read each time it is used, so every test sees the application Robolectric set up for that
     * test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /** The unread count on the home toolbar's bell. */
    private fun badge(main: Activity) = main.findViewById<View>(R.id.mNotifyCTI).findViewById<TextView>(R.id.mQuantityTV)

    /**
     * first() throws when no seeded QR record has this qr_data, so a mistyped code fails the test
     * at once instead of returning null.
     */
    private fun qr(code: String) = StubServer.db.getAsJsonArray("qr_codes").map { it.asJsonObject }.first { it["qr_data"].asString == code }
    /**
     * Only the first user's wallets are read, and that is the one member() signs in as.
     */
    private fun wallet(key: String) = StubServer.db.getAsJsonArray("users")[0].asJsonObject["wallets"].asJsonObject[key].asString
    /** alice logged in on the main screen; the first-login tutorial she is shown is left aside. */
    private fun member(): Activity = Host.signIn(Host.startApp()).also { shadowOf(app).clearNextStartedActivities() }
    private fun texts(a: Activity) = Host.texts(a.window.decorView)

    /** The member taps the scan icon on the home toolbar, allows the camera, and holds a code to it. */
    private fun scan(main: Activity, code: String, allowCamera: Boolean = true): ScanQrActivity {
        // performClick() returns true only when a click listener ran, so this also checks that the
        // scan icon is wired up.
        assertTrue(main.findViewById<View>(R.id.mScanQrCTI).performClick())
        val scanner = Host.next() as ScanQrActivity
        // lastRequestedPermission is null when the scanner did not ask for anything, and then the
        // whole permission exchange is skipped.
        shadowOf(scanner).lastRequestedPermission?.let {
            // Takes the permission prompt off the started-activity queue so that it is not
            // mistaken for the next app screen.
            shadowOf(app).nextStartedActivity // the system's permission prompt
            if (allowCamera) shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
            // 0 and -1 are PackageManager.PERMISSION_GRANTED and PERMISSION_DENIED, so the scanner
            // gets the same answer that the shadow was given.
            scanner.onRequestPermissionsResult(it.requestCode, it.requestedPermissions, intArrayOf(if (allowCamera) 0 else -1))
        }
        // A code is fed to the reader only when the camera was allowed, so the refused case never
        // decodes anything.
        if (allowCamera) assertTrue(scanner.findViewById<QRCodeReaderView>(R.id.mScanner).decodeText(code))
        return scanner
    }

    @Test
    fun paymentQrIsPaidFromTheWallet() {
        val main = member()
        scan(main, "VQR-PAY-1001")
        val details = Host.next() as PaymentDetailsActivity
        // The price must be shown exactly as "12.5", so "12.50" would fail here.
        assertEquals("12.5", details.findViewById<TextView>(R.id.mPriceTV).text.toString())
        assertTrue(Host.tap(details.window.decorView, "Pay"))
        val done = Host.next() as ScanQrSuccessActivity
        // The list of texts is passed as the failure message so that a mismatch shows what the
        // screen actually held.
        assertTrue(texts(done).toString(), texts(done).containsAll(listOf("Payment successful", "Rebate Points:", "107.50 pts")))
        assertEquals("paid", qr("VQR-PAY-1001")["status"].asString)
        // 107.50 equals 120.00 − 12.5, which is the same starting balance the rebate test implies
        // (123.00 − 3.00), so the payment is taken from the reward wallet.
        assertEquals("107.50", wallet("reward"))
    }

    @Test
    fun qrResultsFollowTheServersAnswer() {
        val main = member()
        // camera refused: the screen says so and leaves
        val refused = scan(main, "", allowCamera = false)
        // runUntil keeps polling, because the dialog may appear only after later looper work.
        assertTrue(Host.runUntil { "Camera permission is required" in Host.texts(Host.dialog()?.window?.decorView) })
        Host.tap(Host.dialog()!!.window!!.decorView, "OK")
        assertTrue(refused.isFinishing)

        scan(main, "VQR-REB-2001")
        val rebate = Host.next() as ScanQrSuccessActivity
        assertTrue(texts(rebate).toString(), "You have earned 3.00 points" in texts(rebate))
        // 123.00 is the starting 120.00 plus the 3.00 points of the rebate code.
        assertEquals("123.00", wallet("reward"))

        scan(main, "VQR-EVT-3001")
        val event = Host.next() as ScanQrSuccessActivity
        assertTrue(texts(event).toString(), texts(event).containsAll(listOf("Welcome to Launch Day", "You have received 10.00 points")))
        // 133.00 is the 123.00 from the rebate plus the event's 10.00 points.
        assertEquals("133.00", wallet("reward"))

        val unknown = scan(main, "NOT-A-VMORE-QR")
        assertTrue(Host.runUntil { "This QR code is not recognised" in Host.texts(Host.dialog()?.window?.decorView) })
        val reader = unknown.findViewById<QRCodeReaderView>(R.id.mScanner)
        // The camera stays stopped while the error dialog is up and is started again only once OK
        // is tapped, so the member can scan another code.
        assertFalse(reader.isCameraStarted)
        Host.tap(Host.dialog()!!.window!!.decorView, "OK")
        assertTrue(reader.isCameraStarted)

        scan(main, "VQR-PAY-1002")
        val details = Host.next() as PaymentDetailsActivity
        // The server opens a session on the payment code as soon as the details screen shows, and
        // Cancel must remove it again.
        assertTrue(qr("VQR-PAY-1002").has("session"))
        assertTrue(Host.tap(details.window.decorView, "Cancel"))
        assertTrue(Host.next() is MainActivity)
        assertFalse(qr("VQR-PAY-1002").has("session"))
        // The balance is unchanged from 133.00 because the payment was cancelled before it was
        // paid.
        assertEquals("133.00", wallet("reward"))
    }

    @Test
    fun notificationsArePagedAndAnItemOpensItsPage() {
        val main = member()
        // 23 extra notifications for user "1" push the list past the first page. The seconds field
        // is unpadded, so it runs 1 to 23.
        for (i in 1..23) StubServer.db.getAsJsonArray("notifications").add(
            JsonParser.parseString("""{"user":"1","created_date":"2024-04-01 10:00:$i","msg":"Old news $i","redirect_mobile_url":""}"""))
        assertTrue(main.findViewById<View>(R.id.mNotifyCTI).performClick())
        val notify = Host.next() as NotifyActivity
        val list = notify.findViewById<RecyclerView>(R.id.mNotifyRV)
        // Waits for at least 20 rows, which is the first page.
        assertTrue(Host.runUntil { list.adapter!!.itemCount >= 20 })
        assertTrue(texts(notify).toString(), "Old news 23" in texts(notify))
        // reaching the loading row at the end fetches the next page, until a page comes back empty
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // 26 rows is 25 notifications (23 added plus the 2 seeded, named below) plus the loading
        // row.
        assertTrue("${list.adapter!!.itemCount}", Host.runUntil { list.adapter!!.itemCount == 26 })
        list.scrollToPosition(25)
        // The empty page that follows removes the loading row, so the count drops to 25 and no
        // more pages are asked for.
        assertTrue("${list.adapter!!.itemCount}", Host.runUntil { list.adapter!!.itemCount == 25 })
        assertTrue(texts(notify).toString(), texts(notify).containsAll(listOf("Double rebate weekend on shopping", "New deals are waiting for you")))
        assertTrue(Host.tap(notify.window.decorView, "New deals are waiting for you"))
        // Tapping the item starts MainActivity instead of opening a separate page.
        val open = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, open.component!!.className)
        // CLEAR_TOP: the system hands the intent to the running main screen
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, open)
        // Page 2 of the main pager is the target that the notification's redirect selects.
        assertEquals(2, main.findViewById<ViewPager>(R.id.mVP).currentItem)
    }

    @Test
    fun pushRegistersTheDeviceCountsAndOpensNotifications() {
        val main = member()
        // The registration id must reach the stub server's devices table, tied to the signed-in
        // user.
        JPushInterface.sendRegistration(app, "jpush-reg-42")
        assertTrue(Host.runUntil { StubServer.db.getAsJsonArray("devices").any { it.asJsonObject["conn_id"].asString == "jpush-reg-42" } })
        val device = StubServer.db.getAsJsonArray("devices").map { it.asJsonObject }.first { it["conn_id"].asString == "jpush-reg-42" }
        // "1" is the same user id that the seeded notifications use.
        assertEquals("1", device["user"].asString)
        assertEquals("JPUSH", device["push_type"].asString)
        // the SDK finds the app's own push service by its action
        val service = app.packageManager.resolveService(Intent("cn.jiguang.user.service.action").setPackage(app.packageName), 0)
        assertEquals(PushService::class.java.name, service!!.serviceInfo.name)

        JPushInterface.sendNotificationReceived(app, 7)
        // Each received notification raises the bell's count by one and makes the badge visible.
        assertTrue(Host.runUntil { badge(main).visibility == View.VISIBLE && badge(main).text == "1" })
        JPushInterface.sendNotificationReceived(app, 8)
        assertTrue(Host.runUntil { badge(main).visibility == View.VISIBLE && badge(main).text == "2" })

        JPushInterface.sendNotificationOpened(app, 8)
        assertTrue(Host.next() is NotifyActivity)
        // Opening a notification shows the notification list and hides the badge.
        assertTrue(Host.runUntil { badge(main).visibility == View.GONE })
    }

    @Test
    fun pushOpenedInTheBackgroundGoesThroughTheLauncherToNotifications() {
        // Holds the activities that are currently started, as the lifecycle callbacks below keep
        // it up to date.
        val started = mutableListOf<Activity>()
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(a: Activity) { started += a }
            override fun onActivityStopped(a: Activity) { started -= a }
            override fun onActivityCreated(a: Activity, b: Bundle?) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
            override fun onActivityDestroyed(a: Activity) {}
        })
        member()
        // the user leaves the app (home button): every screen stops
        started.toList().forEach { InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(it); callActivityOnStop(it) } }
        JPushInterface.sendNotificationOpened(app, 9)
        assertTrue(Host.next() is SplashScreenActivity)
        // The longer 30000 wait covers the splash screen's own start-up work before MainActivity
        // appears.
        assertTrue(Host.next(30000) is MainActivity)
        assertTrue(Host.next() is NotifyActivity)
    }

    @Test
    fun shareShowsTheInviteQrAndFiresEachAction() {
        val main = member()
        // The share screen needs the profile, so the test waits until it has been cached.
        assertTrue(Host.runUntil { CacheManager.userProfileLD.value != null })
        ShareActivity.start(null, "x") // a caller without a context opens nothing
        assertTrue(main.findViewById<View>(R.id.mShareView).performClick())
        val share = Host.next() as ShareActivity
        val link = StubServer.baseUrl() + "r/alice"
        // The invite QR URL is cached under CacheManager.qrIamge once the server answers.
        assertTrue(Host.runUntil { CacheManager.qrIamge != null })
        assertTrue(CacheManager.qrIamge!!.startsWith(StubServer.baseUrl() + "qr/"))
        assertTrue(Host.runUntil { (share.findViewById<ImageView>(R.id.mQrCode).drawable as? BitmapDrawable)?.bitmap?.width ?: 0 >= 200 }) // the 400-px code, not the 48-px placeholder
        assertEquals(link, share.findViewById<TextView>(R.id.mInviteLink).text.toString())

        share.findViewById<View>(R.id.mFacebookSB).performClick()
        val facebook = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, facebook.action)
        assertEquals("https://www.facebook.com/sharer/sharer.php?u=$link", facebook.dataString)

        // Installing a package named com.whatsapp lets the WhatsApp button find a target for its
        // intent.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        share.findViewById<View>(R.id.mWhatappsSB).performClick()
        // The intent that is started wraps the WhatsApp intent in EXTRA_INTENT, so the package and
        // text are read from the inner intent.
        val whatsapp = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("com.whatsapp", whatsapp.`package`)
        assertEquals(link, whatsapp.getStringExtra(Intent.EXTRA_TEXT))

        share.findViewById<View>(R.id.mShareIV).performClick()
        val sheet = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, sheet.action)
        // The general share sheet carries the same invite link as plain text.
        assertEquals(link, sheet.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        share.findViewById<View>(R.id.mInviteLink).performClick()
        assertEquals(link, (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString())
        // Copying the link both sets the clipboard and shows a toast.
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast())
    }
}
