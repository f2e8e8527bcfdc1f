package com.welmevan.vmore

import com.welmevan.vmore.screen.landing.MainActivity
import com.welmevan.vmore.screen.splashscreen.SplashScreenActivity
import com.welmevan.vmore.screen.splashscreen.StarterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun firstStartAsksForTheServersLanguagesThenOpensMain() {
        Host.startServer()
        Host.launch(SplashScreenActivity::class.java)
        assertTrue(Host.next(30000) is StarterActivity)
        assertTrue(Host.runUntil { "English" in Host.texts(Host.dialog()?.window?.decorView) })
        assertEquals(listOf("Language", "English", "Chinese (labels in English)"), Host.texts(Host.dialog()!!.window!!.decorView))
        Host.tap(Host.dialog()!!.window!!.decorView, "English")
        assertTrue(Host.next(30000) is MainActivity)
    }

    @Test
    fun loggedInMemberGetsBackToMain() {
        val main = Host.startApp()
        assertTrue(Host.signIn(main) is MainActivity)
    }
}
