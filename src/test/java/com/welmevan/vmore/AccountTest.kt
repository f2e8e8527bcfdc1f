/*
 * Drives the account flows end to end under Robolectric, against StubServer's in-memory database.
 * Each test reaches its screen the way a user would, through the app's own entry points, clicks
 * and dialogs, and then checks two sides: what CacheManager holds for the session and what
 * StubServer.db recorded. Host starts the app, steps to the next started activity, finds and taps
 * dialogs, and polls with runUntil. After every test, end calls Host.stop.
 */
package com.welmevan.vmore

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.welmevan.vmore.app.data.CacheManager
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.screen.authenticate.AuthenticateActivity
import com.welmevan.vmore.screen.forgetpassword.ForgetPasswordActivity
import com.welmevan.vmore.screen.landing.MainActivity
import com.welmevan.vmore.screen.profile.MyAccountActivity
import com.welmevan.vmore.screen.term.TermActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Sign-up, login, logout, session expiry, forgotten password and the terms, as a user runs them. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    /**
     * Runs after every test, pass or fail, so each test begins from Host.startApp.
     */
    @After
    fun end() = Host.stop()

    /** The guest's way in: the app sends a guest to the login screen. */
    private fun loginScreen(main: Activity): Activity {
        (main as BaseActivity).onGuestLogin(main, null)
        return Host.next()
    }

    /** The next screen of this class the app starts (others it starts meanwhile, such as the tutorial, are passed). */
    private fun <T : Activity> nextOf(cls: Class<T>): T {
        // The loop has no bound of its own; after isInstance succeeds the cast cannot fail.
        while (true) Host.next().let { if (cls.isInstance(it)) return cls.cast(it)!! }
    }

    private fun registerScreen(): Activity {
        val auth = loginScreen(Host.startApp())
        auth.findViewById<View>(R.id.mSignUpLabel).performClick()
        // check throws IllegalStateException when the sign-up form, recognised by its
        // confirm-password field, never appears.
        check(Host.runUntil { auth.findViewById<View>(R.id.mConfirmPasswordET) != null })
        return auth
    }

    private fun fillSignUp(auth: Activity, email: String) {
        // Password and confirmation are equal and the terms box is checked, so only the email or
        // the selected country can cause a refusal.
        auth.findViewById<TextView>(R.id.mEmailET).text = email
        auth.findViewById<TextView>(R.id.mPasswordET).text = "newpass1"
        auth.findViewById<TextView>(R.id.mConfirmPasswordET).text = "newpass1"
        auth.findViewById<TextView>(R.id.mMobileNoET).text = "81112222"
        auth.findViewById<CheckBox>(R.id.mTermCB).isChecked = true
        auth.findViewById<View>(R.id.mSignUpTV).performClick()
    }

    /**
     * Reads the server's users array; an empty result means the sign-up never reached the
     * database.
     */
    private fun users(email: String) = StubServer.db.getAsJsonArray("users").map { it.asJsonObject }
        .filter { it.get("email").asString == email }

    @Test
    fun signUpReadsTheTermsAndLogsTheNewMemberIn() {
        val auth = registerScreen()
        auth.findViewById<View>(R.id.mTermTV).performClick()
        val term = Host.next() as TermActivity
        val web = term.findViewById<WebView>(R.id.mWebView)
        // The terms arrive through loadDataWithBaseURL, and the shadow records the last call, so
        // the poll waits for the fetched text.
        assertTrue(Host.runUntil { shadowOf(web).lastLoadDataWithBaseURL?.data?.contains("Terms and Conditions") == true })

        fillSignUp(auth, "dave@example.com")
        assertTrue(Host.next() is MainActivity)
        assertEquals("dave@example.com", CacheManager.loginProfile?.email)
        val dave = users("dave@example.com").single()
        // The stored user carries the country fields the app sent with the sign-up.
        assertEquals("1", dave.get("country_id").asString)
        assertEquals("65", dave.get("prefix_calling_code").asString)
    }

    @Test
    fun signUpIsRefusedForATakenEmailAndWithoutACountry() {
        val auth = registerScreen()
        fillSignUp(auth, "alice@example.com")
        Host.tap(Host.dialogWith("This e-mail is already registered")!!.window!!.decorView, "OK")

        // With no selected country the app refuses the sign-up itself, which is why no erin user
        // exists afterwards.
        CacheManager.selectedCountry = null
        Host.runUntil(1500) { false } // the button takes one tap a second
        fillSignUp(auth, "erin@example.com")
        assertNotNull(Host.dialogWith("Select your country"))
        assertTrue(users("erin@example.com").isEmpty())
        assertNull(CacheManager.loginProfile)
    }

    @Test
    fun loginByMobileWithTheCountryCodePicker() {
        val auth = loginScreen(Host.startApp())
        auth.findViewById<View>(R.id.mPhoneRB).performClick()
        auth.findViewById<View>(R.id.mMobilePrefixPanel).performClick()
        // The picker is a dialog; tapping the Malaysia entry sets the prefix label checked next.
        Host.tap(Host.dialogWith("Malaysia (+60)")!!.window!!.decorView, "Malaysia (+60)")
        assertEquals("(+60)", auth.findViewById<TextView>(R.id.mMobilePrefixTV).text.toString())
        auth.findViewById<TextView>(R.id.mPhoneET).text = "122334455"
        auth.findViewById<TextView>(R.id.mPasswordET).text = "secret123"
        auth.findViewById<View>(R.id.mLoginTV).performClick()
        assertTrue(Host.next() is MainActivity)
        // The +60 number with this password belongs to carol in the stub data, so the phone login
        // signs her in.
        assertEquals("carol@example.com", CacheManager.loginProfile?.email)
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        val auth = loginScreen(Host.startApp())
        auth.findViewById<TextView>(R.id.mEmailET).text = "alice@example.com"
        auth.findViewById<TextView>(R.id.mPasswordET).text = "wrong"
        auth.findViewById<View>(R.id.mLoginTV).performClick()
        val dialog = Host.dialogWith("Invalid username or password")!!
        // The server's message and the dialog title Login failed appear together in the same
        // dialog.
        assertTrue("Login failed" in Host.texts(dialog.window!!.decorView))
        assertNull(CacheManager.loginProfile)
    }

    @Test
    fun logoutFromMyAccount() {
        val main = Host.signIn(Host.startApp())
        MyAccountActivity.start(main, null)
        val account = nextOf(MyAccountActivity::class.java)
        account.findViewById<View>(R.id.mLogoutTV).performClick()
        // Logging out only happens after this confirmation; the app then returns to MainActivity
        // with no profile cached.
        Host.tap(Host.dialogWith("Are you sure?")!!.window!!.decorView, "Yes, I want to logout")
        assertTrue(nextOf(MainActivity::class.java) is MainActivity)
        assertNull(CacheManager.loginProfile)
    }

    @Test
    fun expiredSessionShowsTheDialogAndClearsTheSession() {
        val main = Host.signIn(Host.startApp())
        val sessions = StubServer.db.getAsJsonObject("sessions")
        // The keys are copied with toList so the JSON object can be changed during the loop; with
        // no sessions left, the next authenticated request is rejected.
        sessions.keySet().toList().forEach { sessions.remove(it) }
        (main as BaseActivity).launchShoppingCartActivity(main)
        // Opening the cart sends the request that meets the expired session.
        nextOf(com.welmevan.vmore.screen.cart.CartListingActivity::class.java)
        Host.tap(Host.dialogWith("Session expired")!!.window!!.decorView, "OK")
        assertTrue(Host.next() is MainActivity)
        assertNull(CacheManager.loginProfile)
    }

    @Test
    fun forgotPasswordRefusesAnEmptyEmailThenSendsTheRequest() {
        val auth = loginScreen(Host.startApp())
        auth.findViewById<View>(R.id.mForgotPasswordTV).performClick()
        val forget = Host.next() as ForgetPasswordActivity
        // An empty field is caught before any request: the required-field dialog appears and no
        // mail is queued.
        Host.tap(forget.window.decorView, "Send")
        Host.tap(Host.dialogWith("Please fill in required field")!!.window!!.decorView, "OK")

        forget.findViewById<TextView>(R.id.mFieldET).text = "bob@example.com"
        Host.runUntil(1500) { false } // the button takes one tap a second
        Host.tap(forget.window.decorView, "Send")
        val sent = Host.dialogWith("A temporary password has been sent to your e-mail")!!
        // The stub server records sent mail in outbox; its newest entry must be addressed to bob.
        assertEquals("bob@example.com", StubServer.db.getAsJsonArray("outbox").last().asJsonObject.get("to").asString)
        Host.tap(sent.window!!.decorView, "OK")
        assertTrue(forget.isFinishing)
    }

    @Test
    fun memberWhoHasNotAgreedMustAgreeToTheTerms() {
        val main = Host.signIn(Host.startApp(), "bob@example.com")
        // remove returns the terms element, kept so it can be put back before Retry.
        val terms = StubServer.db.remove("terms") // the server can't find them at first
        // Index 4 is the Profile tab in the order BrowseTest checks; bob has not agreed, so the
        // terms screen opens.
        main.findViewById<ViewPager>(R.id.mVP).currentItem = 4
        val term = nextOf(TermActivity::class.java)
        val failed = Host.dialogWith("Connection failed")!!
        StubServer.db.add("terms", terms)
        assertTrue(Host.tap(failed.window!!.decorView, "Retry"))
        val web = term.findViewById<WebView>(R.id.mWebView)
        assertTrue(Host.runUntil { shadowOf(web).lastLoadDataWithBaseURL?.data?.contains("Terms and Conditions") == true })
        shadowOf(web).webViewClient.onPageFinished(web, "about:blank") // the page has loaded
        // Back is ignored until the member agrees, so the screen stays open.
        term.onBackPressed()
        assertFalse(term.isFinishing)
        term.findViewById<CheckBox>(R.id.mTermCB).isChecked = true
        assertTrue(Host.tap(term.window.decorView, "Continue"))
        assertTrue(Host.runUntil { term.isFinishing })
        // Continue with the box checked saves the agreement on the server as 1.
        assertEquals("1", users("bob@example.com").single().get("agreement").asString)
    }
}
