/*
 * Covers the app's start-up path from the splash screen through the starter screen's language and
 * country prompts to the main screen, with the stub server's answers changed between launches.
 * Some tests start only the server and launch the splash screen themselves, while others use
 * Host.startApp() and then relaunch. They check what is saved for later starts and how the app
 * falls back when the settings call fails or the server cannot be reached. They also check the
 * tutorial, the update prompt and maintenance mode.
 */
package com.welmevan.vmore

import com.welmevan.vmore.screen.landing.MainActivity
import com.welmevan.vmore.screen.splashscreen.SplashScreenActivity
import com.welmevan.vmore.screen.splashscreen.StarterActivity
import android.content.Intent
import androidx.viewpager.widget.ViewPager
import com.welmevan.vmore.screen.MaintenanceActivity
import com.welmevan.vmore.screen.tutorial.TutorialActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @After
    fun end() = Host.stop()

    @Test
    fun firstStartAsksForTheServersLanguagesThenOpensMain() {
        // Only the server is started, so the splash screen runs as on a fresh install.
        Host.startServer()
        Host.launch(SplashScreenActivity::class.java)
        assertTrue(Host.next(30000) is StarterActivity)
        assertTrue(Host.runUntil { "English" in Host.texts(Host.dialog()?.window?.decorView) })
        // The dialog must hold exactly these texts, in this order, as the server lists them.
        assertEquals(listOf("Language", "English", "Chinese (labels in English)"), Host.texts(Host.dialog()!!.window!!.decorView))
        Host.tap(Host.dialog()!!.window!!.decorView, "English")
        assertTrue(Host.next(30000) is MainActivity)
    }

    @Test
    fun loggedInMemberGetsBackToMain() {
        val main = Host.startApp()
        assertTrue(Host.signIn(main) is MainActivity)
    }

    @Test
    fun theChosenLanguageAndCountryAreKeptForTheNextStart() {
        Host.startApp()
        val saved = com.welmevan.vmore.app.data.PrefManager(RuntimeEnvironment.getApplication())
        // With no choice made, the country is the one of the first mobile code, as the existing
        // note says.
        assertEquals("Singapore", saved.selectedCountry?.name) // the first mobile code's country
        assertEquals("en", saved.selectedLanguage?.locale)
        // With a language and country saved, the next start goes straight from the splash screen
        // to MainActivity.
        Host.launch(SplashScreenActivity::class.java)
        assertTrue(Host.next(30000) is MainActivity)
    }

    @Test
    fun starterAsksForTheCountryWhenTheFirstMobileCodeIsCountry257() {
        Host.startServer()
        val countries = StubServer.db.getAsJsonArray("countries")
        StubServer.db.add("countries", com.google.gson.JsonArray().apply {
            // deepCopy keeps the original first country unchanged while the copy, given id 257, is
            // put at the front of the list.
            add(countries.get(0).asJsonObject.deepCopy().apply { addProperty("country_id", "257"); addProperty("name", "Other region") })
            addAll(countries)
        })
        Host.launch(SplashScreenActivity::class.java)
        Host.next(30000)
        assertTrue(Host.runUntil { "English" in Host.texts(Host.dialog()?.window?.decorView) })
        Host.tap(Host.dialog()!!.window!!.decorView, "English")
        // dialogWith waits for a dialog that contains this text.
        val asked = Host.dialogWith("Malaysia")!!
        assertTrue(Host.texts(asked.window!!.decorView).containsAll(listOf("Other region", "Singapore", "Malaysia")))
        Host.tap(asked.window!!.decorView, "Malaysia")
        assertTrue(Host.next(30000) is MainActivity)
        assertEquals("Malaysia", com.welmevan.vmore.app.data.PrefManager(RuntimeEnvironment.getApplication()).selectedCountry?.name)
    }

    @Test
    fun failingSettingsCallFallsBackToTheBundledCopyThenToTheSavedOne() {
        // Reads the first FAQ URL from the cached settings, or null if anything along the path is
        // missing.
        fun faq() = com.welmevan.vmore.app.data.CacheManager.appSettingData?.faqUrlList?.first()?.url
        // a fresh install whose settings call fails starts from the bundled copy
        Host.startServer()
        // remove returns the removed settings so that they can be put back for the second launch.
        val settings = StubServer.db.remove("settings")
        Host.launch(SplashScreenActivity::class.java)
        assertTrue(Host.next(30000) is StarterActivity)
        // The bundled copy's URL shows that the failing call fell back to the bundled settings.
        assertEquals("https://example.com/faq", faq())
        // a start that got the server's settings saved them; the next failing call falls back to them
        StubServer.db.add("settings", settings)
        Host.launch(SplashScreenActivity::class.java)
        assertTrue(Host.next(30000) is StarterActivity)
        StubServer.db.remove("settings")
        // Clears the cache so that the third launch has to load the copy that the second launch
        // saved.
        com.welmevan.vmore.app.data.CacheManager.appSettingData = null
        Host.launch(SplashScreenActivity::class.java)
        assertTrue(Host.next(30000) is StarterActivity)
        assertEquals(StubServer.baseUrl() + "faq/en", faq())
    }

    @Test
    fun unreachableServerShowsTheRetryDialogAndRetryCarriesOn() {
        Host.startServer()
        // For example, a base URL ending in ":8080/" gives "8080/", then 8080, so the server can
        // be restarted on the same port.
        val port = StubServer.baseUrl().substringAfterLast(":").trim('/').toInt()
        StubServer.stop()
        Host.launch(SplashScreenActivity::class.java)
        val offline = Host.dialogWith("Connection failed", 30000)!!
        // The server comes back on the same port, so Retry reaches the same base URL.
        StubServer.start(port)
        assertTrue(Host.tap(offline.window!!.decorView, "Retry"))
        assertTrue(Host.next(30000) is StarterActivity)
    }

    @Test
    fun starterAsksForTheLanguagesAgainWhenRetryIsTapped() {
        Host.startServer()
        Host.launch(SplashScreenActivity::class.java)
        // Waits until the splash screen has started its next screen before the server is stopped,
        // so the failure hits the starter's own calls.
        assertTrue(Host.runUntil(30000) { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null })
        val port = StubServer.baseUrl().substringAfterLast(":").trim('/').toInt()
        StubServer.stop()
        assertTrue(Host.next() is StarterActivity)
        val offline = Host.dialogWith("Connection failed", 30000)!!
        StubServer.start(port)
        assertTrue(Host.tap(offline.window!!.decorView, "Retry"))
        // After Retry, the starter asks the server for the languages again and shows the language
        // prompt.
        assertTrue(Host.runUntil { "English" in Host.texts(Host.dialog()?.window?.decorView) })
    }

    @Test
    fun tutorialIsShownOnceForAnAccount() {
        val main = Host.signIn(Host.startApp())
        val tutorial = Host.next() as TutorialActivity
        // The tutorial pager has 5 pages.
        assertEquals(5, tutorial.findViewById<ViewPager>(R.id.mVP).adapter?.count)
        val text = { Host.texts(tutorial.window.decorView) }
        assertTrue(Host.runUntil { "Tutorial step 2" in text() && "Next" in text() })
        Host.tap(tutorial.window.decorView, "Next")
        assertTrue(Host.runUntil { "Tutorial step 4" in text() })
        Host.tap(tutorial.window.decorView, "Next")
        // On the last step, "Next" is replaced by "Get started".
        assertTrue(Host.runUntil { "Tutorial step 5" in text() && "Get started" in text() && "Next" !in text() })
        Host.tap(tutorial.window.decorView, "Get started")
        assertTrue(tutorial.isFinishing)

        MainActivity.start(main)
        Host.next()
        Host.runUntil(2000) { false }
        // A second start of MainActivity opens nothing more, so the tutorial is not shown again
        // for this account.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun serverMaintenanceAndANewVersionAreShownAtTheNextStart() {
        Host.startApp()
        Host.runUntil(3000) { false } // the first start's own checks are answered
        val settings = StubServer.db.getAsJsonObject("settings")
        // The server now reports version 9.0.0, which triggers the update prompt at the next
        // start.
        settings.getAsJsonObject("versioning").addProperty("version", "9.0.0")
        Host.launch(SplashScreenActivity::class.java)
        val main = Host.next(30000)
        Host.tap(Host.dialogWith("Update available")!!.window!!.decorView, "Upgrade now")
        val store = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString!!.endsWith("/store"))
        // After Upgrade now opens the store link, the screen behind the prompt finishes.
        assertTrue(Host.runUntil { main.isFinishing })

        settings.getAsJsonObject("versioning").addProperty("version", "1.4.7")
        // With the version set back to 1.4.7, only maintenance mode applies, and the maintenance
        // screen is started after the splash screen's next screen.
        settings.getAsJsonObject("maintenance").addProperty("active", "1")
        Host.launch(SplashScreenActivity::class.java)
        Host.next(30000)
        val maintenance = Host.next() as MaintenanceActivity
        assertEquals(listOf("Under maintenance", "We will be back shortly."),
            listOf(R.id.mTitleTV, R.id.mMessageTV).map { maintenance.findViewById<android.widget.TextView>(it).text.toString() })
    }
}
