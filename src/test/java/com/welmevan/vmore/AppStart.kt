/*
 * Drives one full start-up and records where it ends. Native graphics mode is what lets the final
 * window be drawn into a real bitmap. The language and country dialogs are answered by tapping
 * their visible text, and each wait also stops as soon as an activity is queued to start.
 */
package com.welmevan.vmore

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.welmevan.vmore.screen.splashscreen.SplashScreenActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): the system's part of starting the app, with Robolectric as the
 * host. It creates VMoreApp from the manifest, opens the launcher, lets the app run, picks the
 * language and country given with -Dstart.language / -Dstart.country on a first run, then prints
 * the texts of the screen it stops on and saves a picture of it to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @After
    fun end() = Host.stop()

    @Test
    fun start() {
        Host.startServer()
        var screen: Activity = Host.launch(SplashScreenActivity::class.java)
        println("== ${screen.javaClass.simpleName}: ${Host.texts(screen.window.decorView)}")
        screen = Host.next(30000)
        val language = System.getProperty("start.language")
        val country = System.getProperty("start.country")
        if (!language.isNullOrBlank()) {
            val app = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
            // listOfNotNull drops a missing country, so in that case only the language is
            // answered.
            for (choice in listOfNotNull(language, country)) {
                // the app asks for a country only when it can't tell the user's own
                Host.runUntil { choice in Host.texts(Host.dialog()?.window?.decorView) || app.peekNextStartedActivity() != null }
                // If the awaited text never showed, no dialog matches and the loop breaks; the
                // next screen is then whatever started.
                val dialog = Host.dialog()?.takeIf { choice in Host.texts(it.window?.decorView) } ?: break
                println("== dialog: ${Host.texts(dialog.window?.decorView)}")
                Host.tap(dialog.window!!.decorView, choice)
            }
            screen = Host.next(30000)
            // The always-false predicate makes this a fixed three-second wait, so the chosen
            // screen can load before its texts are read.
            Host.runUntil(3000) { false }
        }
        println("== ${screen.javaClass.simpleName}")
        Host.texts(screen.window.decorView).forEach { println("   $it") }
        Host.dialog()?.let { println("== dialog: ${Host.texts(it.window?.decorView)}") }
        val root = screen.window.decorView
        // createBitmap rejects a zero size, so a window that was never laid out, at 0 by 0, gives
        // a 1 by 1 picture instead.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== picture: target/screen.png")
    }
}
