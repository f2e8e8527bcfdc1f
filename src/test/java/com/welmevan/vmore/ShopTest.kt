/*
 * Runs alice's shopping flows through the product, cart and wish-list screens, and after each UI
 * step checks the JSON that the stub server keeps for her. Most lookups go through find(), which
 * scrolls a RecyclerView one position at a time until a given predicate returns a view. row(),
 * rowText() and item() build on find(). Dialogs are found by their text through Host.dialogWith,
 * and money is checked on the cart page's total field.
 */
package com.welmevan.vmore

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.welmevan.vmore.screen.authenticate.AuthenticateActivity
import com.welmevan.vmore.screen.cart.CartListingActivity
import com.welmevan.vmore.screen.cart.CheckoutRetailActivity
import com.welmevan.vmore.screen.cart.WishListActivity
import com.welmevan.vmore.screen.product.ProductDetailNewVoucherActivity
import com.welmevan.vmore.screen.product.ProductDetailRetailActivity
import com.welmevan.vmore.screen.product.ReviewQuestionActivity
import com.welmevan.vmore.widget.RateBox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** Product page, reviews and questions, cart and wish list, as alice runs them against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class ShopTest {

    @After
    fun end() = Host.stop()

    /**
     * Alice is the first user in the stub database, and the cart and wish list under her record
     * are the server's copy.
     */
    private fun alice() = StubServer.db.getAsJsonArray("users")[0].asJsonObject
    /**
     * The cart is keyed by product code, so if two rows share a code, associate keeps the later
     * one.
     */
    private fun cart() = alice().getAsJsonArray("cart").associate { it.asJsonObject["code"].asString to it.asJsonObject }
    /**
     * Matches a substring of any text on the screen and keeps polling until one appears.
     */
    private fun shows(a: Activity, text: String) = Host.runUntil { Host.texts(a.window.decorView).any { text in it } }
    private fun dialogSays(text: String) = dialog(text) != null

    private fun dialog(text: String = "") = Host.dialogWith(text)

    private fun signedIn() = Host.signedIn()

    /** The first view in the list's rows that hit picks, scrolling the list down to it. */
    private fun find(a: Activity, hit: (RecyclerView) -> View?): View = find(a.findViewById<RecyclerView>(R.id.mRV), hit)

    /**
     * Tries each position in turn, so the result is the first match in adapter order. It throws if
     * no position gives a view.
     */
    private fun find(rv: RecyclerView, hit: (RecyclerView) -> View?): View {
        for (i in 0 until rv.adapter!!.itemCount) {
            rv.scrollToPosition(i)
            // The condition never holds, so this simply lets the full 300 run while the list lays
            // out the rows for the new scroll position.
            Host.runUntil(300) { false }
            hit(rv)?.let { return it }
        }
        throw AssertionError("not in the list: " + Host.texts(rv))
    }

    /**
     * isShown skips views whose id is present but hidden, such as in rows that are laid out but
     * not visible.
     */
    private fun row(a: Activity, id: Int) = find(a) { rv -> rv.findViewById<View>(id)?.takeIf { it.isShown } }
    /**
     * Returns the RecyclerView itself once any visible text matches. It is used only to scroll the
     * list to that text.
     */
    private fun rowText(a: Activity, text: String) = find(a) { rv -> rv.takeIf { Host.texts(rv).any { text in it } } }

    /**
     * The total is compared as an exact string, including the "SGD " prefix and any thousands
     * separator.
     */
    private fun total(cart: Activity, amount: String) = Host.runUntil { cart.findViewById<TextView>(R.id.mAmountTV).text.toString() == amount }

    private fun productPage(main: Activity, code: String, name: String): Activity {
        ProductDetailRetailActivity.start(main, code)
        val page = Host.next()
        assertTrue(shows(page, name))
        return page
    }

    @Test
    fun productDetailWishListAddToCartAndBuyNow() {
        val main = signedIn()
        val page = productPage(main, "P1001", "Wireless Earbuds")
        // Scrolls until the question row is reached, which also shows that the page lists the
        // product's questions.
        rowText(page, "Is it waterproof?")
        row(page, R.id.mFavouriteIV).performClick()
        // The favourite tap is checked on the server's wish list, not on the icon.
        assertTrue(Host.runUntil { alice().getAsJsonArray("wish").any { it.asString == "P1001" } })
        page.findViewById<View>(R.id.mCartTV).performClick()
        assertTrue(dialogSays("1 x S$ 80.00"))
        assertEquals("1", cart()["P1001"]!!["qty"].asString)
        dialog()!!.dismiss()
        // Buy now goes to the cart without adding a second unit, so qty is still 1.
        page.findViewById<View>(R.id.mBuyTV).performClick()
        assertTrue(Host.next() is CartListingActivity)
        assertEquals("1", cart()["P1001"]!!["qty"].asString)
    }

    @Test
    fun voucherBundleGoesToCartThroughThePackageSheet() {
        val main = signedIn()
        val home = main.findViewById<RecyclerView>(R.id.mRV)
        assertTrue(Host.runUntil { (home.adapter?.itemCount ?: 0) > 0 })
        var tile = find(home) { rv -> rv.findViewById<View>(R.id.mVoucherIV)?.takeIf { it.isShown } }
        // The image has no click listener itself, so the loop climbs to the nearest ancestor that
        // does.
        while (!tile.hasOnClickListeners()) tile = tile.parent as View
        tile.performClick()
        val page = Host.next()
        assertTrue(page is ProductDetailNewVoucherActivity && shows(page, "Coffee Voucher"))
        // a bundle's quantity is picked in the package sheet, so the page shows the stock status instead
        assertEquals("In stock", (row(page, R.id.mStatusTV) as TextView).text.toString())
        assertEquals(View.GONE, page.findViewById<View>(R.id.mQuantityPanel).visibility)
        page.findViewById<View>(R.id.mCartTV).performClick()
        val sheet = dialog("Quantity")!! // BundlePackageFragment: pick the value
        // Gives the package sheet time to fill its list before a row is picked.
        Host.runUntil(500) { false }
        // The child at index 1 is the second row in the sheet's package list.
        sheet.findViewById<RecyclerView>(R.id.mPackageRV).getChildAt(1).performClick()
        sheet.findViewById<View>(R.id.mActionTV).performClick()
        assertTrue(dialogSays("1 x"))
        // V2003 is the code that the chosen package puts in the cart.
        assertEquals("1", cart()["V2003"]!!["qty"].asString)
    }

    @Test
    fun aGuestIsSentToLogin() {
        val page = productPage(Host.startApp(), "P1001", "Wireless Earbuds")
        page.findViewById<View>(R.id.mCartTV).performClick()
        assertTrue(Host.next() is AuthenticateActivity)
        // A guest's tap must leave the server cart untouched.
        assertTrue(cart().isEmpty())
    }

    @Test
    fun reviewsAndQuestionsListedAndSubmittedFromTheProductPage() {
        val main = signedIn()
        var page = productPage(main, "P1001", "Wireless Earbuds")
        row(page, R.id.mViewTV).performClick()
        val list = Host.next()
        assertTrue(list is ReviewQuestionActivity && shows(list, "Good sound for the price"))
        page = productPage(main, "P1002", "Smart Watch")
        // Submitting before any rating or text is given must be refused with the required-field
        // message.
        row(page, R.id.mSubmitTV).performClick() // an empty review
        assertTrue(dialogSays("Please fill in required field"))
        dialog()!!.dismiss()
        var form = row(page, R.id.mReviewET)
        // Climbs to the row directly under the RecyclerView so that the RateBox is taken from the
        // same form as the review field.
        while (form.parent !is RecyclerView) form = form.parent as View
        form.findViewById<RateBox>(R.id.mRateBox).rate = "4"
        row(page, R.id.mReviewET).let { (it as TextView).text = "Keeps good time" }
        row(page, R.id.mSubmitTV).performClick()
        assertTrue(dialogSays("Thank you for your review"))
        dialog()!!.dismiss()
        (row(page, R.id.mQuestionET) as TextView).text = "Does it have GPS?"
        row(page, R.id.mSendTV).performClick()
        assertTrue(dialogSays("Your question has been submitted"))
        val db = StubServer.db
        assertTrue(db.getAsJsonArray("reviews").any { (it as JsonObject)["review"].asString == "Keeps good time" })
        assertTrue(db.getAsJsonArray("questions").any { (it as JsonObject)["question"].asString == "Does it have GPS?" })
    }

    @Test
    fun cartSelectQuantityRemoveAndTotals() {
        val main = signedIn()
        for ((code, name) in listOf("P1001" to "Wireless Earbuds", "P1003" to "Ceramic Mug Set")) {
            val page = productPage(main, code, name)
            page.findViewById<View>(R.id.mCartTV).performClick()
            assertTrue(dialogSays("1 x"))
            dialog()!!.dismiss()
        }
        CartListingActivity.start(main)
        val cartPage = Host.next()
        assertTrue(total(cartPage, "SGD 110.00")) // 80 + 25 + 5 delivery: the mug set ships, under 100 (the earbuds are self-collect)
        item(cartPage, "Wireless Earbuds").findViewById<View>(R.id.mAddIV).performClick()
        // 190.00 is 2 × 80 for the earbuds, plus 25 for the mug set, plus 5 for its delivery.
        assertTrue(total(cartPage, "SGD 190.00"))
        assertEquals("2", cart()["P1001"]!!["qty"].asString)
        item(cartPage, "Wireless Earbuds").findViewById<View>(R.id.mMinusIV).performClick()
        assertTrue(total(cartPage, "SGD 110.00"))
        item(cartPage, "Ceramic Mug Set").findViewById<View>(R.id.mCheckBox).performClick()
        assertTrue(total(cartPage, "SGD 80.00")) // nothing ships
        // Unticking the item is stored on the server as "checked" "0", and not only in the UI.
        assertEquals("0", cart()["P1003"]!!["checked"].asString)
        row(cartPage, R.id.mCheckBox).performClick() // the category's box: select all
        assertTrue(total(cartPage, "SGD 110.00"))
        // Edit mode shows the remove buttons on the cart rows.
        Host.tap(cartPage.window.decorView, "Edit")
        Host.runUntil(500) { false }
        item(cartPage, "Ceramic Mug Set").findViewById<View>(R.id.mRemoveRL).performClick()
        // With the mug set removed, only the self-collect earbuds remain, so the total is 80.00
        // and there is no delivery fee.
        assertTrue(total(cartPage, "SGD 80.00"))
        assertEquals(setOf("P1001"), cart().keys)
        cartPage.findViewById<View>(R.id.mContinueTV).performClick()
        assertTrue(Host.next() is CheckoutRetailActivity)
    }

    @Test
    fun quantityIsLimitedByStock() {
        val main = signedIn()
        productPage(main, "P1004", "Scented Candle").findViewById<View>(R.id.mCartTV).performClick()
        // P1004 is refused at the first unit, and nothing reaches the cart.
        assertTrue(dialogSays("Not enough stock"))
        assertTrue(cart().isEmpty())
        // The cart row is seeded straight into the server data, so the app first sees it when the
        // cart page loads.
        alice().getAsJsonArray("cart").add(JsonParser.parseString("""{"prd_cart_id":"C1","code":"P1005","qty":"3","checked":"1"}"""))
        CartListingActivity.start(main)
        val cartPage = Host.next()
        // 2,700.00 is 3 units at 900.00 each, and the total is shown with a thousands separator.
        assertTrue(total(cartPage, "SGD 2,700.00"))
        item(cartPage, "Leather Handbag").findViewById<View>(R.id.mAddIV).performClick()
        Host.runUntil(1000) { false }
        // The extra unit is refused by stock, so the quantity stays at 3 and the total stays the
        // same.
        assertEquals("3", cart()["P1005"]!!["qty"].asString)
        assertTrue(total(cartPage, "SGD 2,700.00"))
    }

    /** The cart row of the product with this name. */
    private fun item(a: Activity, name: String): View {
        // Only rows of the nested cart list that are currently laid out are searched, and the
        // outer find() scrolls until one of them holds the name.
        return find(a) { rv -> rv.findViewById<View>(R.id.mCartRV)?.let { list ->
            (0 until (list as RecyclerView).childCount).map { list.getChildAt(it) }.firstOrNull { name in Host.texts(it) } } }
    }

    @Test
    fun wishListAddToCartAndRemove() {
        val main = signedIn()
        WishListActivity.start(null) // a caller without a context opens nothing
        WishListActivity.start(main)
        val wish = Host.next()
        assertTrue(shows(wish, "Smart Watch"))
        row(wish, R.id.mAddCartIV).performClick()
        // Adding a product from the wish list opens the cart with one unit of it.
        assertTrue(Host.next() is CartListingActivity)
        assertEquals("1", cart()["P1002"]!!["qty"].asString)
        row(wish, R.id.mRemoveRL).performClick()
        assertTrue(Host.runUntil { alice().getAsJsonArray("wish").size() == 0 })
        // Once the last item is removed, the wish list shows its empty state.
        assertTrue(shows(wish, "Nothing found"))
    }
}
