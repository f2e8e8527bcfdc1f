/*
 * Provides the shared test harness. startApp restarts the stub server and clears the state an
 * earlier Robolectric test left in static fields, and every test ends with stop. The system never
 * starts screens here: next() takes the intent the app queued on the shadow application and builds
 * that activity with launch, so a test must call next() after each tap that opens a screen.
 * runUntil does all the waiting, advancing the main looper in 100 ms steps while real time passes
 * for the server's threads. texts, tap and dialogWith read and act on the visible view tree the
 * way a user would.
 */
package com.welmevan.vmore

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.time.Duration

/**
 * The host's part of running the app under Robolectric: the replacement server on this machine,
 * the main looper's clock, the activities the app starts, and what the user sees and taps.
 */
object Host {

    /**
     * The application that the reset below last ran for; a different instance means a new test has
     * started.
     */
    private var app: android.app.Application? = null

    /** Starts the replacement server with fresh state and points the app's base URLs at it. */
    fun startServer() {
        // each test is a new process: drop what the last one left in the app's memory
        if (app !== RuntimeEnvironment.getApplication()) {
            // Recorded first, so the reset runs once per application instance.
            app = RuntimeEnvironment.getApplication()
            // the last process's calls end now, and what they post does not reach this one
            StubServer.stop()
            // A short real-time pause for calls still in flight to end before the queue is
            // cleared.
            Thread.sleep(300)
            // Drops the messages the previous test left queued on the main looper.
            shadowOf(Looper.getMainLooper().queue).reset()
            // Glide's singleton holds the last app's context; its threads may still deliver late work
            com.bumptech.glide.Glide::class.java.getDeclaredField("glide").apply { isAccessible = true }.set(null, null)
            // the app's in-memory cache starts empty, as its initializers leave it
            val cache = com.welmevan.vmore.app.data.CacheManager::class.java
            // Every static reference field except the object's INSTANCE is cleared:
            // MutableLiveData fields get a new empty MutableLiveData, and other fields become
            // null. Primitive fields keep their values.
            cache.declaredFields.filter { java.lang.reflect.Modifier.isStatic(it.modifiers) && it.name != "INSTANCE" && !it.type.isPrimitive }
                .forEach { it.isAccessible = true; it.set(null, if (it.type == androidx.lifecycle.MutableLiveData::class.java) androidx.lifecycle.MutableLiveData<Any>() else null) }
            // Gives the fresh notifyLD its value of 0.
            com.welmevan.vmore.app.data.CacheManager.notifyLD.value = 0
        }
        StubServer.start(0)
        // Set on every call, including when the reset above is skipped.
        System.setProperty("vmore.server", StubServer.baseUrl())
    }

    /** Ends a test as a process ends: the server stops, and the calls it cuts short are answered now, not in the next test's start. */
    fun stop() {
        StubServer.stop()
        Thread.sleep(300)
        // runCatching keeps an exception thrown by a late callback from failing the test's
        // teardown.
        runCatching { shadowOf(Looper.getMainLooper()).idle() }
    }

    /** Creates the screen and lays it out before the server answers (as on a device, where the first frame comes first). */
    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
        synchronized(StubServer::class.java) { Robolectric.buildActivity(cls, intent).setup().get() }

    /** Lets the app's clock and the server's answers run until the condition holds. */
    fun runUntil(timeoutMs: Long = 15000, condition: () -> Boolean): Boolean {
        // The timeout counts real time, not looper time. Each pass moves app time by 100 ms
        // however long the pass takes.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Checked only after a step, so even a condition that is already true costs one 100 ms
            // step.
            if (condition()) return true
            // Real time for the server's threads to answer between steps.
            Thread.sleep(10)
        }
        return false
    }

    /** Waits for the app to start its next screen, and creates it as the system would. */
    fun next(timeoutMs: Long = 15000): Activity {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        // nextStartedActivity removes the intent from the queue, so each started screen is
        // returned only once.
        runUntil(timeoutMs) { intent = app.nextStartedActivity; intent != null }
        val started = intent ?: throw AssertionError("no screen was started")
        @Suppress("UNCHECKED_CAST")
        return launch(Class.forName(started.component!!.className) as Class<Activity>, started)
    }

    /**
     * ShadowDialog keeps the latest dialog even after it closes, hence the isShowing check.
     */
    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** The texts a screen (and a dialog over it) shows, in layout order. */
    fun texts(root: View?): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            // An invisible view hides its whole subtree.
            if (v.visibility != View.VISIBLE) return
            // Blank texts are skipped, so empty fields never appear in the result.
            if (v is TextView && !v.text.isNullOrBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        root?.let { walk(it) }
        return out
    }

    /** Taps the first visible view under root that shows exactly this text, or holds it in a row. */
    fun tap(root: View, text: String): Boolean {
        fun find(v: View): View? {
            if (v.visibility != View.VISIBLE) return null
            // An exact match, whereas the text waits in the tests check for containment.
            if (v is TextView && v.text?.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var target = find(root) ?: return false
        // Climbs to the nearest ancestor that has a click listener, such as a row whose label has
        // none.
        while (!target.hasOnClickListeners() && target.parent is View) target = target.parent as View
        // A disabled target is not clicked, and the method returns false.
        return target.isEnabled && target.performClick()
    }

    /** A user's first start: the splash, then English on the starter's language dialog, then MainActivity. */
    fun startApp(language: String = "English"): Activity {
        startServer()
        launch(com.welmevan.vmore.screen.splashscreen.SplashScreenActivity::class.java)
        next(30000)
        // check throws with "no language dialog" if the text has not appeared after 15 s.
        check(runUntil { language in texts(dialog()?.window?.decorView) }) { "no language dialog" }
        tap(dialog()!!.window!!.decorView, language)
        // Allows up to 30 s for the main screen once the language has been chosen.
        return next(30000)
    }

    /** Logs in through the app's own login screen, by e-mail; returns the screen the app opens next. */
    fun signIn(from: Activity, email: String = "alice@example.com", password: String = "secret123"): Activity {
        com.welmevan.vmore.screen.authenticate.AuthenticateActivity.start(from, true)
        val login = next()
        login.findViewById<TextView>(R.id.mEmailET).text = email
        login.findViewById<TextView>(R.id.mPasswordET).text = password
        // performClick returns true only when the login button has a click listener.
        check(login.findViewById<View>(R.id.mLoginTV).performClick())
        return next()
    }

    /** Waits for a showing dialog (of any screen, e.g. under the home pop-up banner) with a text that holds this. */
    fun dialogWith(text: String, timeoutMs: Long = 15000): Dialog? {
        var found: Dialog? = null
        // Picks the newest matching dialog that is showing among all shown dialogs, so a dialog
        // beneath a later pop-up is still found.
        runUntil(timeoutMs) { found = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && texts(it.window?.decorView).any { t -> text in t } }; found != null }
        return found
    }

    /** alice signed in on the main screen, past the first-login tutorial. */
    fun signedIn(): Activity {
        val main = signIn(startApp())
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Gives the tutorial up to 3 s to be started before the queue is drained.
        runUntil(3000) { app.peekNextStartedActivity() != null }
        // Each call removes one intent, and the loop ends when the queue is empty.
        while (app.nextStartedActivity != null) Unit
        return main
    }
}
