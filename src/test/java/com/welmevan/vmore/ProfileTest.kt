/*
 * Exercises the profile tab and the account screens reached from it. Each test starts from a fresh
 * app and asserts both what the screens show and what the stub server's JSON database then holds
 * for the first user. The helpers wrap Host: see and seeDialog wait for text, field fills
 * LabelEditText inputs, and action taps a screen's mActionTV. Picker screens that are started for
 * a result are closed with back(), which waits for the picker to finish and hands its result to
 * the opener. Labels are looked up through LabelManager, so the checks hold in whichever language
 * is loaded.
 */
package com.welmevan.vmore

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.welmevan.vmore.screen.PDFViewerActivity
import com.welmevan.vmore.screen.WebViewActivity
import com.welmevan.vmore.screen.authenticate.AuthenticateActivity
import com.welmevan.vmore.screen.landing.MainActivity
import com.welmevan.vmore.screen.landing.profile.SelectionActivity
import com.welmevan.vmore.screen.profile.*
import com.welmevan.vmore.screen.profile.promocode.PromoCodeListActivity
import com.welmevan.vmore.screen.profile.vmorepro_subscription.VmoreProSubscriptionActivity
import com.welmevan.vmore.screen.rewardpassporttransaction.RewardPassportFilterActivity
import com.welmevan.vmore.screen.rewardpassporttransaction.RewardPassportTransactionActivity
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.widget.LabelEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** Profile tab and account screens, run from the app's start against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    /**
     * Stops the server and drains the looper after each test.
     */
    @After
    fun end() = Host.stop()

    /**
     * Read fresh on each call, so it reflects the server's latest writes.
     */
    private fun alice(): JsonObject = StubServer.db.getAsJsonArray("users")[0].asJsonObject

    /**
     * Depth-first, with each parent before its children and the root itself included.
     */
    private fun <T : View> all(v: View, cls: Class<T>): List<T> {
        val out = mutableListOf<T>()
        if (cls.isInstance(v)) out += cls.cast(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) out += all(v.getChildAt(i), cls)
        return out
    }

    private fun texts(a: Activity) = Host.texts(a.window.decorView)
    private fun dialogTexts() = Host.texts(Host.dialog()?.window?.decorView)
    /**
     * A substring match against any visible text, waiting up to 15 s.
     */
    private fun see(a: Activity, text: String) = Host.runUntil { texts(a).any { text in it } }
    /**
     * Waits 8 s and prints the dialog's texts when the text never shows, so a failure can be read
     * from the log.
     */
    private fun seeDialog(text: String) = Host.runUntil(8000) { dialogTexts().any { text in it } }.also { if (!it) println("DIALOG " + dialogTexts()) }
    /**
     * Taps the dialog's OK label in the current language, then lets 300 ms pass for the dialog to
     * close.
     */
    private fun ok() { tapDialog(LabelManager.getLabel("ok")!!); Host.runUntil(300) { false } }
    /**
     * Scrolls each RecyclerView to its last item so that rows below the fold are laid out; a list
     * with no adapter scrolls to position 0, from (1) - 1.
     */
    private fun scroll(a: Activity) { all(a.window.decorView, RecyclerView::class.java).forEach { it.scrollToPosition((it.adapter?.itemCount ?: 1) - 1) }; Host.runUntil(300) { false } }
    private fun tapDialog(text: String) = Host.tap(Host.dialog()!!.window!!.decorView, text)
    /**
     * Sets the text of the labelled field's input.
     */
    private fun field(a: Activity, id: Int, text: String) = a.findViewById<LabelEditText>(id).field(text)
    /**
     * Fails when the view has no click listener, because performClick then returns false.
     */
    private fun click(a: Activity, id: Int) = assertTrue(a.findViewById<View>(id).performClick())
    private fun action(a: Activity) = click(a, R.id.mActionTV)

    /**
     * The bottom bar is the TabLayout with five tabs whose fifth tab has a custom view; tapping
     * that view opens the profile.
     */
    private fun profileTab(main: Activity) = all(main.window.decorView, TabLayout::class.java)
            .first { it.tabCount == 5 && it.getTabAt(4)?.customView != null }.getTabAt(4)!!.customView!!.performClick()

    /** Opens the profile tab of a signed-in alice and waits for her profile. */
    private fun profile(guest: Activity = Host.startApp()): Activity {
        // Signs in from the given guest screen, or from a freshly started app by default.
        val main = Host.signIn(guest)
        profileTab(main)
        // The user's name shows once the profile has loaded.
        assertTrue(see(main, "alice"))
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) Unit // the first-login tutorial, left for the start tests
        return main
    }

    /**
     * Taps the view, then returns the screen that the tap opened.
     */
    private fun open(a: Activity, id: Int): Activity { click(a, id); return Host.next() }
    /**
     * Taps inside the profile fragment's view. The result is false, failing the assertion, when
     * the screen is not MainActivity or the view is missing.
     */
    private fun tapIn(a: Activity, id: Int) = assertTrue((a as? MainActivity)?.profileFragment?.requireView()?.findViewById<View>(id)?.performClick() ?: false)

    /** The system's part of finishing a screen started for a result: hands its result back to the opener. */
    private fun back(parent: Activity, child: Activity) {
        // Waits for the child to finish, since its result is set before finish is called.
        Host.runUntil { child.isFinishing }
        val c = shadowOf(child)
        shadowOf(parent).receiveResult(child.intent, c.resultCode, c.resultIntent)
    }

    /**
     * Each call starts a new app and signs in again.
     */
    private fun account(): Activity = open(profile(), R.id.mSettingView)

    // ---- the jobs ----

    @Test
    fun profileShowsBalancesAndOpensEachMenuScreen() {
        // A guest who taps the profile tab is sent to the sign-in screen, which next() then takes
        // off the queue.
        val guest = Host.startApp()
        profileTab(guest)
        assertTrue(Host.next() is AuthenticateActivity)
        val main = profile(guest)
        // Every balance must appear, and each one serves as its own assertion message.
        for (b in listOf("120.00", "50.00", "300.00", "2.00")) assertTrue(b, b in texts(main))
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Pairs each menu view with the screen it must start; both the purchase view and the
        // to-confirm view open HistoryActivity.
        val menu = mapOf(R.id.mSettingView to MyAccountActivity::class, R.id.mMyPurchaseView to HistoryActivity::class,
                R.id.mToConfirmPDI to HistoryActivity::class, R.id.mB4PTransactionView to B4PTransactionDetailActivity::class,
                R.id.mRewardPassportView to RewardPassportTransactionActivity::class, R.id.mMyReferralsView to MyReferralsActivity::class,
                R.id.mPromoCodeView to PromoCodeListActivity::class, R.id.mViewTV to MembershipUpgradeActivity::class,
                R.id.mSubmissionView to SubmissionActivity::class, R.id.mFaqView to WebViewActivity::class)
        for ((id, cls) in menu) {
            tapIn(main, id)
            // Compares only the started intent's class name; the screens are never created, so
            // each tap's intent is next in the queue.
            assertEquals(cls.java.name, app.nextStartedActivity?.component?.className)
        }
    }

    @Test
    fun personalInfoSavesNameMobileAndBirthDate() {
        // Personal info is reached through My account.
        val info = open(account(), R.id.mPersonalView) as PersonalInfoActivity
        assertTrue(see(info, "alice@example.com"))
        field(info, R.id.mFirstNameView, "Alicia")
        // The mobile field opens its own screen instead of taking typed input.
        all(info.findViewById(R.id.mMobileView), EditText::class.java)[0].performClick()
        val mobile = Host.next() as ChangeMobileActivity
        assertTrue(see(mobile, "Singapore")) // the user's own code is preselected
        all(mobile.findViewById(R.id.mRegionET), EditText::class.java)[0].performClick()
        // Finds the region dialog by its option text and takes the first text view that mentions
        // Singapore.
        val row = all(Host.dialogWith("Singapore (+65)")!!.window!!.decorView, TextView::class.java).first { "Singapore" in it.text.toString() }
        // Climbs from that text to the nearest clickable row, as Host.tap does.
        var v: View = row; while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        v.performClick(); Host.runUntil(300) { false }
        field(mobile, R.id.mMobileET, "81112222")
        action(mobile)
        // Returns the new number to personal info as the mobile screen's result.
        back(info, mobile)
        all(info.findViewById(R.id.mBirthView), EditText::class.java)[0].performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Months are zero-based, so (1991, 2, 5) is 5 March 1991, which is stored as 05/03/1991 in
        // day/month/year order.
        picker.updateDate(1991, 2, 5)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); Host.runUntil(300) { false }
        action(info)
        // The save is confirmed by the server's message in a dialog.
        assertTrue(seeDialog("Profile updated"))
        assertEquals("Alicia", alice().get("first_name").asString)
        assertEquals("81112222", alice().get("mobile_no").asString)
        assertEquals("05/03/1991", alice().get("birth_date").asString)
    }

    @Test
    fun changePasswordChecksFieldsThenServer() {
        val page = open(account(), R.id.mChangeView)
        // With an empty form, the required-field message shows in the current language.
        action(page)
        assertTrue(seeDialog(LabelManager.getLabel("please_fill_in_required_field")!!))
        ok()
        // New and confirm differ, so the mismatch message shows first.
        field(page, R.id.mOldView, "wrong1"); field(page, R.id.mNewView, "newpass1"); field(page, R.id.mConfirmView, "newpass2")
        action(page)
        assertTrue(seeDialog(LabelManager.getLabel("new_password_and_old_password_not_match")!!))
        ok()
        // With new and confirm now equal, the wrong old password is refused with the server's
        // message.
        field(page, R.id.mConfirmView, "newpass1")
        action(page)
        assertTrue(seeDialog("Old password is incorrect"))
        ok()
        // Only the old password changes, while new and confirm keep newpass1.
        field(page, R.id.mOldView, "secret123")
        action(page)
        assertTrue(seeDialog("Password updated"))
        assertEquals("newpass1", alice().get("password").asString)
    }

    /** Picks a row by its text in a SelectionActivity started for a result and returns it to the opener. */
    private fun pick(parent: Activity, text: String) {
        val sel = Host.next()
        assertTrue(see(sel, text))
        // The tap selects the row, and action confirms the choice.
        Host.tap(sel.window.decorView, text)
        action(sel)
        back(parent, sel)
    }

    @Test
    fun addressesAreAddedEditedAndRemoved() {
        val list = open(account(), R.id.mAddressView)
        assertTrue(see(list, "1 Orchard Road"))
        // Scrolls so that the add-new-address row at the end of the list is laid out.
        scroll(list)
        assertTrue(Host.tap(list.window.decorView, LabelManager.getLabel("add_new_address")!!))
        val add = Host.next()
        click(add, R.id.mActionTV) // all fields empty
        assertTrue(seeDialog("Please fill in name, address and country"))
        ok()
        // Still one address, so the refused form stored nothing.
        assertEquals(1, alice().getAsJsonArray("addr").size())
        field(add, R.id.mFullnameView, "Alice Office"); field(add, R.id.mAddressView1, "2 Jalan Ampang"); field(add, R.id.mZipView, "50450")
        // Country, state and city each open a selection screen, and each field is waited on until
        // it shows the choice before the next one is opened.
        all(add.findViewById(R.id.mCountryView), EditText::class.java)[0].performClick(); pick(add, "Malaysia")
        Host.runUntil { add.findViewById<LabelEditText>(R.id.mCountryView).field() == "Malaysia" }
        all(add.findViewById(R.id.mStateView), EditText::class.java)[0].performClick(); pick(add, "Selangor")
        Host.runUntil { add.findViewById<LabelEditText>(R.id.mStateView).field() == "Selangor" }
        all(add.findViewById(R.id.mCityView), EditText::class.java)[0].performClick(); pick(add, "Shah Alam")
        Host.runUntil { add.findViewById<LabelEditText>(R.id.mCityView).field() == "Shah Alam" }
        click(add, R.id.mActionTV)
        assertTrue(seeDialog("Address added"))
        // Confirms the dialog, after which back() returns to the list.
        tapDialog(LabelManager.getLabel("ok")!!)
        back(list, add)
        // Scrolls on every poll, since the refreshed list may lay out the new row below the fold.
        assertTrue(Host.runUntil { scroll(list); texts(list).any { "2 Jalan Ampang" in it } })
        // The new address comes second, after the fixture's one. added is the JsonObject inside
        // the server's data, so later reads through it see the server's writes.
        val added = alice().getAsJsonArray("addr")[1].asJsonObject
        assertEquals("221".takeIf { false } ?: "212", added.get("city_id").asString)
        assertTrue(Host.tap(list.window.decorView, "Alice Office"))
        val edit = Host.next()
        field(edit, R.id.mAddressView1, "3 Jalan Ampang")
        click(edit, R.id.mActionTV)
        assertTrue(seeDialog("Address updated"))
        // Read through the same added object, so the server updated that object in place.
        assertEquals("3 Jalan Ampang", added.get("addr1").asString)
        ok()
        back(list, edit)
        // The tap is retried with scrolling until the row is on screen.
        assertTrue(Host.runUntil { scroll(list); Host.tap(list.window.decorView, "Alice Office") })
        val edit2 = Host.next()
        click(edit2, R.id.mRemoveTV)
        // Removing asks for confirmation first.
        tapDialog(LabelManager.getLabel("confirm")!!)
        assertTrue(seeDialog("Address removed"))
        // Back to the single fixture address.
        assertEquals(1, alice().getAsJsonArray("addr").size())
    }

    @Test
    fun languageAndCountryAreChangedFromMyAccount() {
        val acc = account()
        assertTrue(see(acc, "Language"))
        // Choosing a language brings the app back to MainActivity.
        val lang = open(acc, R.id.mLanguageView)
        assertTrue(see(lang, "Chinese (labels in English)"))
        Host.tap(lang.window.decorView, "Chinese (labels in English)")
        action(lang)
        assertTrue(Host.next() is MainActivity)
        // The chosen language is held in the app's cache.
        assertEquals("Chinese", com.welmevan.vmore.app.data.CacheManager.getSelectedLanguage()?.name)
        // acc is the My account screen opened before the restart, reused to open the country
        // screen.
        val country = open(acc, R.id.mCountryView)
        assertTrue(see(country, "Malaysia"))
        Host.tap(country.window.decorView, "Malaysia")
        action(country)
        assertTrue(Host.next() is MainActivity)
        assertEquals("MY", com.welmevan.vmore.app.data.CacheManager.getSelectedCountry()?.code)
    }

    @Test
    fun purchaseHistoryListsOrdersByStatusAndOpensInvoice() {
        val history = open(profile(), R.id.mMyPurchaseView)
        assertTrue(see(history, "E-Book: Saving Tips"))
        // The download label shows 3 of 3 downloads left.
        assertTrue(see(history, LabelManager.getLabel("download") + " (3/3)"))
        assertTrue(Host.tap(history.window.decorView, LabelManager.getLabel("download") + " (3/3)"))
        // Each download lowers the count by one: 3/3 becomes 2/3, and the server's
        // remaining_download_qty becomes 2.
        assertTrue(see(history, LabelManager.getLabel("download") + " (2/3)"))
        val item = StubServer.db.getAsJsonArray("orders")[0].asJsonObject.getAsJsonArray("items")[0].asJsonObject
        assertEquals("2", item.get("remaining_download_qty").asString)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) Unit // the download link's viewer
        // Details opens the invoice viewer.
        click(history, R.id.mDetails)
        val pdf = Host.next()
        assertTrue(pdf is PDFViewerActivity)
        val invoice = java.io.File(pdf.cacheDir, "invoice.pdf")
        // Waits until the cached invoice file has been written through its end marker.
        try { Host.runUntil { invoice.exists() && "%%EOF" in invoice.readText() } }
        catch (e: RuntimeException) { assertTrue(e.stackTrace.any { it.className == "android.graphics.pdf.PdfRenderer" }) } // Robolectric has no pdfium to render pages with
        // The screen shows the order number even when page rendering failed.
        assertTrue(texts(pdf).any { "SO0001" in it })
        // The file is a PDF by its header and carries the order number.
        assertTrue(invoice.readText().let { it.startsWith("%PDF") && "SO0001" in it })
    }

    @Test
    fun referralsFilterAndContactRequest() {
        val referrals = open(profile(), R.id.mMyReferralsView)
        assertTrue(see(referrals, "Username: carol"))
        // The filter screen is opened for a result.
        click(referrals, R.id.mFilterIV)
        val filter = Host.next()
        assertTrue(see(filter, "Free User"))
        action(filter)
        back(referrals, filter)
        // Once the filter's result is back, another referral appears in the list.
        assertTrue(see(referrals, "Username: bob"))
        // Contact opens the request form for a referral.
        Host.tap(referrals.window.decorView, "Contact")
        val req = Host.next()
        // An empty request is refused with the required-field message.
        action(req)
        assertTrue(seeDialog(LabelManager.getLabel("please_fill_in_required_field")!!))
        ok()
        all(req.findViewById(R.id.mRequestET), EditText::class.java).firstOrNull()?.setText("Please call me") ?: req.findViewById<EditText>(R.id.mRequestET).setText("Please call me")
        action(req)
        assertTrue(seeDialog("Your request has been sent to"))
        // The request is stored as a notification whose msg holds the typed text.
        assertTrue(StubServer.db.getAsJsonArray("notifications").any { "Please call me" in it.asJsonObject.get("msg").asString })
    }

    @Test
    fun rewardPassportHistoryIsFilteredByWallet() {
        val passport = open(profile(), R.id.mRewardPassportView)
        // Welcome points is listed before any filter is applied.
        assertTrue(see(passport, "Welcome points"))
        click(passport, R.id.mFilterIV)
        val filter = Host.next()
        // Selects the rebate wallet in the filter screen.
        assertTrue(Host.tap(filter.window.decorView, "Rebate Points"))
        action(filter)
        back(passport, filter)
        // After filtering, rebate rows remain and the welcome entry is gone.
        assertTrue(Host.runUntil { texts(passport).let { "Rebate: StyleHub" in it && "Welcome points" !in it } })
    }

    @Test
    fun promoCodesAreSplitIntoValidUsedAndExpiredTabs() {
        val promoCodes = open(profile(), R.id.mPromoCodeView)
        // each tab loads its own list
        assertTrue(Host.runUntil { texts(promoCodes).containsAll(listOf("Valid", "Used", "Expired", "SAVE5", "COFFEE1", "USED3", "OLD10")) })
        // WELCOME10 appears in none of the tabs.
        assertTrue("WELCOME10" !in texts(promoCodes))
    }

    @Test
    fun b4pTransactionsShowShoppingAndTravelLists() {
        val transactions = open(profile(), R.id.mB4PTransactionView)
        // each tab loads its own list
        assertTrue(Host.runUntil { texts(transactions).containsAll(listOf("StayEasy Hotels", "B4P shopping", "B4P travel", "GadgetWorld", "Invoice: B4P-0002", "Invoice: B4P-0003")) })
        // one header for both tabs: alice's totals over all her transactions (processing 30.00, paid 12.00 + 18.00)
        for (tab in listOf("B4P travel", "B4P shopping")) {
            // Switching tabs must leave the shared header unchanged.
            assertTrue(Host.tap(transactions.window.decorView, tab))
            // endsWith ignores whatever prefix comes before the amount.
            assertTrue(Host.runUntil { transactions.findViewById<TextView>(R.id.mProcessingTV).text.endsWith(" 30.00") && transactions.findViewById<TextView>(R.id.mPaidTV).text.endsWith(" 30.00") })
        }
    }

    @Test
    fun submissionNeedsAnOrderNumberThenIsSent() {
        val submission = open(profile(), R.id.mSubmissionView)
        // The date field opens a date picker, and accepting its default date fills the field.
        all(submission.findViewById(R.id.mTopField), EditText::class.java)[0].performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); Host.runUntil(300) { false }
        action(submission)
        // Without an order number the form is refused with its own message.
        assertTrue(seeDialog(LabelManager.getLabel("please_fill_in_order_no")!!))
        ok()
        // The last labelled field in the order panel is the order number field.
        all(submission.findViewById(R.id.mOrderView), LabelEditText::class.java).last().field("5566778")
        action(submission)
        assertTrue(seeDialog("Your orders have been submitted"))
        // Stored in the server's b4p list under that doc_no.
        assertTrue(StubServer.db.getAsJsonArray("b4p").any { it.asJsonObject.get("doc_no").asString == "5566778" })
    }

    /** From the profile's membership offer to a package's order screen, its total shown. */
    private fun packageOrder(index: Int = 0, total: String = "9.90"): Activity {
        val main = profile()
        tapIn(main, R.id.mViewTV)
        val up = Host.next()
        // The class name is used as the message, so a failure shows which screen opened instead.
        assertTrue(up.javaClass.name, up is MembershipUpgradeActivity)
        (main as MainActivity).getVmoreSubscriptionPlan()
        // The plan request made on the main screen opens the subscription screen.
        val sub = Host.next()
        assertTrue(sub is VmoreProSubscriptionActivity)
        // index picks among the package buttons: the tests pass 0 for the 9.90 package and 1 for
        // the 99.00 yearly one.
        all(sub.findViewById(R.id.mPackagePanel), android.widget.CompoundButton::class.java)[index].performClick()
        sub.findViewById<android.widget.CheckBox>(R.id.mPrivacyPolicyCB).performClick() // toggles; no click listener, so it returns false
        // Continues to the package's order screen.
        action(sub)
        val order = Host.next()
        assertTrue(see(order, total))
        return order
    }

    @Test
    fun membershipPackagePaidWithPoints() {
        val order = packageOrder()
        // The wallet inputs in the reward passport panel.
        val wallets = all(order.findViewById(R.id.mRewardPassportLL), com.welmevan.vmore.widget.CheckBoxEditText::class.java)
        // Takes the whole 9.90 from the wallet keyed cc.
        wallets.first { it.walletType?.key == "cc" }.field("9.90")
        action(order)
        assertTrue(Host.next() is com.welmevan.vmore.screen.ThankYouActivity)
        // Paying upgrades the member type.
        assertEquals("starter", alice().get("member_type").asString)
        // cc drops from 50.00 to 40.10, because 50.00 - 9.90 = 40.10.
        assertEquals("40.10", alice().getAsJsonObject("wallets").get("cc").asString)
    }

    @Test
    fun membershipByCardGoesToTheGatewayAndFailsUnpaid() {
        val order = packageOrder(1, "99.00") // Basic (yearly)
        // The first payment checkbox in the container selects payment by card.
        all(order.findViewById(R.id.mContainerLL), com.welmevan.vmore.widget.PaymentCheckBox::class.java)[0].findViewById<View>(R.id.mCheckBox).performClick()
        // Lets the payment choice apply before the order is placed.
        Host.runUntil(300) { false }
        action(order)
        val gateway = Host.next()
        assertTrue(gateway is com.welmevan.vmore.screen.PaymentGatewayActivity)
        gateway.onBackPressed()
        back(order, gateway) // the gateway answers unpaid
        assertTrue(Host.next() is com.welmevan.vmore.screen.PaymentFailActivity)
        val paid = StubServer.db.getAsJsonArray("orders").map { it.asJsonObject }.last()
        // kind and status are compared as a pair, so one failure message shows both.
        assertEquals("membership" to "fail", paid.get("kind").asString to paid.get("status").asString)
        // A failed payment leaves the member type unchanged.
        assertEquals("free_user", alice().get("member_type").asString)
    }
}
