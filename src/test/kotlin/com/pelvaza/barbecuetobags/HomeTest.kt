/*
 * Robolectric tests of the home screen against the test server. Each test launches the main
 * activity and waits until the best-seller and category lists have rows. It then checks what the
 * screen shows, what lands in preferences, or which screen starts next. The tests cover landing
 * texts and currency, category chips and cards, best-seller paging, testimonials, the guest and
 * signed-in cart, wishlist hearts, navigation, a rejected token and a failed connection. Replies
 * arrive asynchronously, so every check on loaded data waits through idleUntil first.
 */
package com.pelvaza.barbecuetobags

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelvaza.barbecuetobags.api.ApiClient
import com.pelvaza.barbecuetobags.ui.activity.ActMain
import com.pelvaza.barbecuetobags.ui.activity.ActProductDetails
import com.pelvaza.barbecuetobags.ui.activity.ActShoppingCart
import com.pelvaza.barbecuetobags.ui.authentication.ActWelCome
import com.pelvaza.barbecuetobags.ui.option.ActMenu
import com.pelvaza.barbecuetobags.ui.option.ActSearch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeTest : ShopTestBase() {

    private lateinit var home: ActMain

    /**
     * Both lists must have rows before returning, so a test can read rows from either one straight
     * away.
     */
    private fun open(): ActMain {
        home = launchHome()
        idleUntil("best sellers") { list(R.id.rvFeature).childCount > 0 && list(R.id.rvCategoryProduct).childCount > 0 }
        return home
    }

    private fun list(id: Int): RecyclerView = home.findViewById(id)
    private fun text(id: Int): String = home.findViewById<TextView>(id).text.toString()
    private fun TextView.value() = text.toString()
    private fun names(id: Int): List<String> = list(id).productNames()
    /**
     * This takes the next started activity off the shadow's queue, so each call sees a newer
     * start. It gives null when nothing was started.
     */
    private fun startedClass(): String? = shadowOf(home).nextStartedActivity?.component?.className

    /**
     * The alert showing before the action is remembered, so the wait ends only on a new alert and
     * not on one left from an earlier step.
     */
    private fun alertAfter(action: () -> Unit): AlertDialog {
        val before = ShadowAlertDialog.getLatestAlertDialog()
        action()
        idleUntil("alert") { ShadowAlertDialog.getLatestAlertDialog().let { it != null && it !== before } }
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    private fun AlertDialog.message() = shadowOf(this).message.toString()

    /**
     * After clicking OK, queued work gets a turn through idleUntil with an always-true condition,
     * so the answer's effects land before the next check.
     */
    private fun AlertDialog.yes() {
        getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil("answer") { true }
    }

    /**
     * The add-to-cart confirmation is the latest shown dialog that has a checkout button, and its
     * description view carries the message.
     */
    private fun confirmText(): String =
        ShadowDialog.getShownDialogs().last { it.findViewById<View>(R.id.tvCheckOut) != null }.findViewById<TextView>(R.id.tvProductDesc).value()

    @Test
    fun startShowsHomeScreenWithEmptyCartBadge() {
        open()
        assertEquals("0", text(R.id.tvCount))
        assertEquals(listOf("Kettle Charcoal Grill", "Portable Tabletop Grill"), names(R.id.rvFeature).take(2))
    }

    @Test
    fun landingPageFillsTextsAndCurrencyIsStored() {
        open()
        idleUntil("landing page") { text(R.id.tvBrabecue).isNotEmpty() }
        assertEquals("Fire up the grill", text(R.id.tvBrabecue))
        assertEquals("Shop by category", text(R.id.tvGrilll))
        assertEquals("Join the barbecue club", text(R.id.tvSubscribe))
        assertEquals("Everything for the perfect cookout", text(R.id.tvBrabecuess))
        assertEquals("What our customers say", text(R.id.tvTestimonials))
        assertEquals("$", pref("currency"))
        assertEquals("USD", pref("currency_name"))
    }

    @Test
    fun chipTapSelectsOneCategoryAndReloadsItsProducts() {
        open()
        val chips = list(R.id.rvHomeCategory)
        fun colour(i: Int) = chips.row(i).findViewById<TextView>(R.id.tvCategoryName).currentTextColor
        val selected = ContextCompat.getColor(home, R.color.secondaryColor)
        assertEquals(selected, colour(0))
        assertEquals(4, list(R.id.rvCategoryProduct).adapter!!.itemCount)
        assertEquals("Kettle Charcoal Grill", names(R.id.rvCategoryProduct)[0])

        tap(chips.row(1))
        idleUntil("category 2") { list(R.id.rvCategoryProduct).adapter!!.itemCount == 2 }
        assertEquals(listOf("Hardwood Lump Charcoal", "Natural Firelighters"), names(R.id.rvCategoryProduct))
        assertEquals(selected, colour(1))
        assertFalse(colour(0) == selected)
    }

    @Test
    fun categoryCardAndItsButtonLoadThatCategory() {
        open()
        val cards = list(R.id.rvCategories)
        idleUntil("cards") { cards.adapter != null }
        assertEquals(2, cards.adapter!!.itemCount)
        tap(cards.row(1))
        idleUntil("category 2") { names(R.id.rvCategoryProduct).firstOrNull() == "Hardwood Lump Charcoal" }
        tap(cards.row(0).findViewById(R.id.btnShowMoreProduct))
        idleUntil("category 1") { names(R.id.rvCategoryProduct).firstOrNull() == "Kettle Charcoal Grill" }
    }

    @Test
    fun bestSellersLoadTheNextPageOnScrollUntilTheLast() {
        open()
        val feature = list(R.id.rvFeature)
        assertEquals(4, feature.adapter!!.itemCount)
        tap(list(R.id.rvHomeCategory).row(1))
        idleUntil("one-page category") { list(R.id.rvCategoryProduct).adapter!!.itemCount == 2 }
        // A large horizontal scroll reaches the last row, which requests page 2 and grows the list
        // from 4 to 6. The second scroll only brings row 5 into view.
        feature.scrollBy(10000, 0)
        idleUntil("page 2") { feature.adapter!!.itemCount == 6 }
        feature.scrollBy(10000, 0)
        idleUntil("last page shown") { feature.row(5).isShown }
        assertEquals(
            listOf("Kettle Charcoal Grill", "Portable Tabletop Grill", "Two Burner Gas Grill", "Hardwood Lump Charcoal", "Natural Firelighters", "Stainless Tool Set"),
            names(R.id.rvFeature)
        )
    }

    @Test
    fun testimonialsComeFromRandomReviews() {
        open()
        val reviews = list(R.id.rvRatting)
        idleUntil("testimonials") { (reviews.adapter?.itemCount ?: 0) > 0 }
        assertEquals(View.VISIBLE, reviews.visibility)
        assertTrue(reviews.row(0).text(R.id.tvReview).isNotEmpty())
    }

    @Test
    fun guestCartIsStoredAndTheSameProductAgainRaisesItsQuantity() {
        open()
        tap(list(R.id.rvFeature).row(0).findViewById(R.id.btnAddToCart))
        assertEquals("Kettle Charcoal Grill add successfully.", confirmText())
        assertEquals("1", text(R.id.tvCount))
        assertEquals("1", pref("cartCount"))
        assertEquals(listOf("1" to "101"), guestCart().map { it.productId to it.variantId })

        val again = alertAfter { tap(list(R.id.rvFeature).row(0).findViewById(R.id.btnAddToCart)) }
        assertEquals(home.getString(R.string.product_already_again), again.message())
        again.yes()
        assertEquals(2, guestCart().single().qty)
        assertEquals("1", pref("cartCount"))
    }

    @Test
    fun signedInCartGoesThroughTheServer() {
        signIn()
        open()
        val row = { list(R.id.rvFeature).row(0).findViewById<View>(R.id.btnAddToCart) }
        tap(row())
        idleUntil("added") { text(R.id.tvCount) == "1" }
        assertEquals("Kettle Charcoal Grill has been added to the cart.", confirmText())
        assertEquals("", pref("GuestCartList"))

        // Stock of the default variant is 5: four raises pass, the fifth is refused with the server's message.
        repeat(5) {
            val ask = alertAfter { tap(row()) }
            assertEquals("Kettle Charcoal Grill is already in your cart. Add it again?", ask.message())
            ask.yes()
        }
        idleUntil("refusal") { ShadowAlertDialog.getLatestAlertDialog().message() == "Only 5 of Kettle Charcoal Grill in stock." }

        // Row 2 holds a product without stock, so its alert comes directly rather than after a
        // confirmation.
        val outOfStock = alertAfter { tap(list(R.id.rvFeature).row(2).findViewById(R.id.btnAddToCart)) }
        assertEquals("Two Burner Gas Grill is out of stock.", outOfStock.message())
    }

    @Test
    fun wishlistHeartFollowsTheServerWhenSignedInAndAsksAGuestToSignIn() {
        signIn()
        open()
        fun heart() = list(R.id.rvFeature).row(0).findViewById<View>(R.id.ivWishList)
        fun icon() = shadowOf(heart().background).createdFromResId
        assertEquals(R.drawable.ic_diswishlist, icon())
        tap(heart())
        idleUntil("added") { icon() == R.drawable.ic_wishlist }
        // The heart is still filled after relaunching, which shows the state came back from the
        // server and not only from the tap.
        open()
        assertEquals(R.drawable.ic_wishlist, icon())
        tap(heart())
        idleUntil("removed") { icon() == R.drawable.ic_diswishlist }

        signOut()
        open()
        tap(heart())
        assertEquals(ActWelCome::class.java.name, startedClass())
    }

    @Test
    fun productCardMenuCartAndSearchOpenTheirScreens() {
        open()
        tap(list(R.id.rvFeature).row(1))
        val product = shadowOf(home).nextStartedActivity
        assertEquals(ActProductDetails::class.java.name, product.component?.className)
        assertEquals("2", product.getStringExtra("ProductId"))
        tap(home.findViewById(R.id.ivMenu))
        assertEquals(ActMenu::class.java.name, startedClass())
        tap(home.findViewById(R.id.clCart))
        assertEquals(ActShoppingCart::class.java.name, startedClass())
        tap(home.findViewById(R.id.edSearch))
        val search = shadowOf(home).nextStartedActivity
        assertEquals(ActSearch::class.java.name, search.component?.className)
        assertEquals("", search.getStringExtra("Searched"))
    }

    @Test
    fun rejectedTokenClearsTheSessionAndOpensWelcome() {
        signIn()
        setPref("token", "expired")
        home = launchHome()
        idleUntil("welcome") { shadowOf(home).peekNextStartedActivity() != null }
        assertEquals(ActWelCome::class.java.name, startedClass())
        assertEquals("", pref("token"))
        assertEquals("", pref("userid"))
        assertFalse(isLogin())
    }

    @Test
    fun noConnectionShowsTheInternetMessage() {
        // Every request now goes to an address that cannot connect, so the first call fails with
        // an IOException and the internet message appears.
        ApiClient.ImageURL.BASE_URL = "http://localhost:1/"
        home = launchHome()
        idleUntil("alert") { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals(home.getString(R.string.internet_connection_error), ShadowAlertDialog.getLatestAlertDialog().message())
    }
}
