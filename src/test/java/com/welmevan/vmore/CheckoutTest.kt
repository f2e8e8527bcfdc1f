/*
 * Drives the checkout, payment and purchase-history screens end to end under Robolectric, then
 * checks what each flow stored in the stub server's JSON database. Every test starts the app
 * through Host, which restarts the server with fresh state, so reads through alice() and orders()
 * see only that test's data; @After stops the server again. checkout() seeds checked cart lines
 * for the first user before opening the cart page, and history() seeds one finished order before
 * opening the purchase list. Screens started for a result are resumed by back(), because
 * Host.launch builds each activity on its own and results have to be handed over by hand.
 */
package com.welmevan.vmore

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import android.widget.RadioButton
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.welmevan.vmore.screen.PaymentFailActivity
import com.welmevan.vmore.screen.PaymentGatewayActivity
import com.welmevan.vmore.screen.ThankYouActivity
import com.welmevan.vmore.screen.cart.CartListingActivity
import com.welmevan.vmore.screen.cart.CheckoutActivity
import com.welmevan.vmore.screen.cart.CheckoutRetailActivity
import com.welmevan.vmore.screen.cart.CheckoutVoucherActivity
import com.welmevan.vmore.screen.cart.CollectActivity
import com.welmevan.vmore.screen.profile.AddressInfoActivity
import com.welmevan.vmore.screen.review.SubmitReviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubserver.PaymentGateway
import stubserver.StubServer
import java.io.File

/** Checkout and payment, self-collect and reviews of a purchase, as alice runs them against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class CheckoutTest {

    /**
     * Runs after every test, so the server is stopped and the main looper drained before the next
     * test starts its own server.
     */
    @After
    fun end() = Host.stop()

    /**
     * Read fresh on each call, so assertions see the server's state after the app's requests
     * rather than a copy taken earlier.
     */
    private fun alice() = StubServer.db.getAsJsonArray("users")[0].asJsonObject
    /**
     * Kept in stored order; tests take last() as the order the flow just created.
     */
    private fun orders() = StubServer.db.getAsJsonArray("orders").map { it.asJsonObject }
    /**
     * Waits up to Host.runUntil's 15 s default for any visible text that contains the given text.
     * It returns false instead of throwing when the text never appears.
     */
    private fun shows(a: Activity, text: String) = Host.runUntil { Host.texts(a.window.decorView).any { text in it } }
    /**
     * Becomes true once a matching dialog shows; it waits out the whole timeout before returning
     * false.
     */
    private fun dialogSays(text: String) = dialog(text) != null

    private fun dialog(text: String = "") = Host.dialogWith(text)

    private fun signedIn() = Host.signedIn()

    /** Signs alice in with these cart lines (code to qty) selected, and opens checkout from the cart page. */
    private fun checkout(vararg lines: Pair<String, Int>): Activity {
        // Signing in restarts the server with fresh state, so the lines added below are the only
        // ones in the cart.
        val main = signedIn()
        // Each line gets a distinct cart id C0, C1 and so on, and is stored as checked with its
        // quantity as a string. For example, ("P1001" to 1, "P1003" to 1) becomes C0 and C1, and
        // the cart page carries both to checkout.
        lines.forEachIndexed { i, (code, qty) ->
            alice().getAsJsonArray("cart").add(JsonParser.parseString("""{"prd_cart_id":"C$i","code":"$code","qty":"$qty","checked":"1"}"""))
        }
        CartListingActivity.start(main)
        val cart = Host.next()
        // The cart shows either product rows or voucher rows, so either label proves it has loaded
        // before Continue is tapped.
        assertTrue(shows(cart, "Product code") || shows(cart, "Cinema Voucher"))
        cart.findViewById<View>(R.id.mContinueTV).performClick()
        // The cast holds for both kinds of checkout; the tests later check the page as
        // CheckoutRetailActivity or CheckoutVoucherActivity.
        val page = Host.next() as CheckoutActivity
        // category is set once the checkout data has loaded, and waiting for it keeps the tests
        // from tapping a page that is still empty.
        assertTrue(Host.runUntil { page.category != null })
        return page
    }

    /** Delivers the result the screen `from` set back to the screen that started it. */
    private fun back(from: Activity, to: Activity) {
        // The request intent is the child's own intent, and the result code and data are what the
        // child set before it finished.
        shadowOf(to).receiveResult(from.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
    }

    /**
     * What follows the tap depends on the selected payment method: a password dialog for points,
     * or the gateway screen.
     */
    private fun pay(page: Activity) = page.findViewById<View>(R.id.mPlaceTV).performClick()

    @Test
    fun retailCheckoutWithAddressDeliveryVoucherAndAimPoints() {
        val page = checkout("P1001" to 1, "P1003" to 1)
        assertTrue(page is CheckoutRetailActivity)
        assertTrue(shows(page, "SGD 110.00")) // 105 + 5 delivery for the mug set
        page.findViewById<View>(R.id.mShippingAddress).performClick()
        val book = Host.next()
        assertTrue(book is AddressInfoActivity && shows(book, "Orchard Road"))
        Host.tap(book.window.decorView, "1 Orchard Road #05-01")
        // Hands the picked address back to checkout as the address book's result.
        back(book, page)
        page.findViewById<TextView>(R.id.mVoucherET).text = "SAVE5"
        page.findViewById<View>(R.id.mApplyTV).performClick()
        assertTrue(shows(page, "SAVE5"))
        // the earbuds are self collect only, so only the mug set ships, under the free-delivery minimum
        assertEquals("SGD 5.00", page.findViewById<TextView>(R.id.mShippingTV).text.toString())
        val groups = page.findViewById<ViewGroup>(R.id.mProductPanel)
        groups.getChildAt(1).findViewById<View>(R.id.mDeliveryPanel).performClick() // the mug set: self collect too
        // Lets a fixed second pass, since the condition is never true, so the delivery sheet has
        // opened before the dialog is looked up.
        Host.runUntil(1000) { false }
        dialog("Self collect")!!.findViewById<RadioButton>(R.id.mSelfCollectRB).isChecked = true
        Host.runUntil(1000) { false }
        page.findViewById<RecyclerView>(R.id.mPaymentRV).getChildAt(1).performClick() // AIM points
        // Half a second for the payment choice to apply before placing the order.
        Host.runUntil(500) { false }
        pay(page)
        // The password dialog takes the secondary password and submits it with its action button.
        dialog()!!.findViewById<TextView>(R.id.mFieldET).text = "246810"
        dialog()!!.findViewById<View>(R.id.mActionTV).performClick()
        dialog("500.00")!!.findViewById<View>(R.id.mContinueTV).performClick() // the AIM points balance
        assertTrue(Host.next() is ThankYouActivity)
        // The order this checkout placed, which is last in the stored list.
        val order = orders().last()
        assertEquals("success", order["status"].asString)
        assertEquals("self_collect", order.getAsJsonArray("items")[1].asJsonObject["delivery_opt"].asString) // the mug set
        assertEquals("self_collect", order.getAsJsonArray("items")[0].asJsonObject["delivery_opt"].asString) // the earbuds, never picked by hand
        assertEquals("SAVE5", order.getAsJsonArray("vouchers")[0].asString)
        // A successful order leaves the cart empty.
        assertEquals(0, alice().getAsJsonArray("cart").size())
    }

    @Test
    fun redemptionPointsAreFilledInUpToTheirLimit() {
        // five smart watches allow 300.00 redemption points, just what alice holds
        val page = checkout("P1002" to 5) as CheckoutActivity
        // single() fails unless exactly one wallet panel is the redemption-points wallet.
        val panel = page.walletList.single { it.wallet?.isRedeemP == true }
        assertEquals("300.00", panel.getAmount())
    }

    @Test
    fun cardPaymentGoesToTheGatewayAndFailsUnpaid() {
        val page = checkout("V2002" to 2)
        assertTrue(page is CheckoutVoucherActivity)
        pay(page)
        val gateway = Host.next()
        assertTrue(gateway is PaymentGatewayActivity)
        // The gateway is opened for the bill of the order just created, and for no other bill.
        assertEquals(orders().last()["doc_no"].asString, PaymentGateway.openedBills().single())
        // Backing out of the gateway leaves the bill unpaid.
        gateway.onBackPressed()
        back(gateway, page) // the gateway answers unpaid
        // An unpaid result takes checkout to the failure screen, and the order is stored with
        // status fail.
        assertTrue(Host.next() is PaymentFailActivity)
        assertEquals("fail", orders().last()["status"].asString)
    }

    @Test
    fun wrongVoucherCodeAndSecondaryPasswordAreRefused() {
        val page = checkout("P1003" to 1)
        page.findViewById<TextView>(R.id.mVoucherET).text = "NOPE"
        page.findViewById<View>(R.id.mApplyTV).performClick()
        // The refusal shows as a dialog. It is dismissed so that the later lookups find the
        // password dialog and not this one.
        assertTrue(dialogSays("Invalid promo code"))
        dialog()!!.dismiss()
        page.findViewById<RecyclerView>(R.id.mPaymentRV).getChildAt(1).performClick() // AIM points
        Host.runUntil(500) { false }
        pay(page)
        dialog()!!.findViewById<TextView>(R.id.mFieldET).text = "111111"
        dialog()!!.findViewById<View>(R.id.mActionTV).performClick()
        assertTrue(dialogSays("Incorrect secondary password"))
        // The order count stays at one, so the refused payment stored no order.
        assertEquals(1, orders().size)
        // The AIM points balance keeps its full value.
        assertEquals("500.00", alice()["aim_points"].asString)
    }

    /**
     * Seeds a finished self-collect order for user 1, with one item waiting for pickup and not yet
     * reviewed, then opens the purchase list from the profile tab.
     */
    private fun history(): Activity {
        val main = signedIn()
        StubServer.db.getAsJsonArray("orders").add(JsonParser.parseString("""{"doc_no":"SO9","user":"1","kind":"v_retail","status":"success",
            "doc_date":"2024-05-01 10:00:00","merchant":"Rewards Store","address":"","total":"80.00","cash":"0.00","wallets":[],"vouchers":[],
            "items":[{"item_id":"I9","prd_master_id":"P1001","prd_name":"Wireless Earbuds","qty":"1","unit_price":"80.00","currency_code":"SGD",
            "total_amount":"80.00","delivery_opt":"self_collect","status":"to-pickup","review":"0","pickup_name":"","sso_no":"SO9"}]}"""))
        // Page 4 of the main pager is the profile tab, where the user's name shows once the
        // profile has loaded.
        main.findViewById<ViewPager>(R.id.mVP).currentItem = 4
        assertTrue(shows(main, "alice"))
        main.findViewById<View>(R.id.mMyPurchaseView).performClick()
        val list = Host.next()
        assertTrue(shows(list, "Wireless Earbuds"))
        return list
    }

    @Test
    fun selfCollectSetsTheCollectorsName() {
        val list = history()
        // findViewById returns the first pickup icon in the view tree, which belongs to the seeded
        // item.
        list.window.decorView.findViewById<View>(R.id.mPickupIV).performClick()
        val collect = Host.next()
        assertTrue(collect is CollectActivity)
        collect.findViewById<TextView>(R.id.mNameET).text = "Ben Tan"
        Host.tap(collect.window.decorView, "Submit")
        assertTrue(dialogSays("Pickup name saved"))
        // The name is saved on the item of the seeded order, which is last in the stored list.
        assertEquals("Ben Tan", orders().last().getAsJsonArray("items")[0].asJsonObject["pickup_name"].asString)
    }

    @Test
    fun submitReviewWithPhotoFromThePurchaseHistory() {
        val list = history()
        list.window.decorView.findViewById<View>(R.id.mReviewPanel).performClick()
        val review = Host.next()
        assertTrue(review is SubmitReviewActivity && shows(review, "Wireless Earbuds"))
        // A small temporary .png file becomes the photo the picker hands back.
        val photo = File.createTempFile("photo", ".png").apply { writeBytes(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte())) }
        // Set before the tap, so that the file is in place when the picker is used.
        com.github.dhaval2404.imagepicker.ImagePicker.resultFile = photo
        review.findViewById<View>(R.id.mImage1IC).findViewById<View>(R.id.mImageIV).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1) // from the gallery
        // A second for the picked photo to reach the review screen.
        Host.runUntil(1000) { false }
        review.findViewById<TextView>(R.id.mRateET).text = "Clear sound"
        Host.tap(review.window.decorView, "Submit")
        assertTrue(dialogSays("Thank you for your review"))
        val saved = StubServer.db.getAsJsonArray("reviews").map { it.asJsonObject }.last()
        assertEquals("Clear sound", saved["review"].asString)
        // The test never sets a rating, so 5 is the rating the screen starts with.
        assertEquals("5", saved["rating"].asString)
        assertEquals(1, saved.getAsJsonArray("img_path").size())
        // Submitting the review marks the item as reviewed, changing its review flag from the
        // seeded "0" to "1".
        assertEquals("1", orders().last().getAsJsonArray("items")[0].asJsonObject["review"].asString)
    }
}
