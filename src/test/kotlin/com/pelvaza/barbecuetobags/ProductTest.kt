/*
 * Robolectric tests of the product details screen and the image slider against the test server.
 * Each test launches ActProductDetails with a ProductId extra and waits until the name, all eight
 * category chips and the related products show and no spinner remains. It then checks prices,
 * variants and stock, the guest and signed-in cart, notify me, rating, related paging, the slider
 * and the More link. Every launched activity is tracked and torn down after each test, so no
 * screen outlives the test that opened it.
 */
package com.pelvaza.barbecuetobags

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.pelvaza.barbecuetobags.api.ApiClient
import com.pelvaza.barbecuetobags.model.ProductImageItem
import com.pelvaza.barbecuetobags.ui.activity.ActImageSlider
import com.pelvaza.barbecuetobags.ui.activity.ActProductDetails
import com.pelvaza.barbecuetobags.ui.activity.ActShoppingCart
import com.pelvaza.barbecuetobags.ui.authentication.ActWelCome
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProductTest : ShopTestBase() {
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun destroyActivities() = opened.forEach { runCatching { it.pause().stop().destroy() } }

    private fun <T : Activity> launch(cls: Class<T>, intent: Intent): T = Robolectric.buildActivity(cls, intent).also { opened += it }.setup().get()

    private fun product(id: String) = launch(ActProductDetails::class.java, Intent(app, ActProductDetails::class.java).putExtra("ProductId", id))

    private fun open(id: String): ActProductDetails {
        // Prices show the currency name from preferences, as in "150.00 USD", so it is set before
        // launch.
        setPref("currency_name", "USD")
        val a = product(id)
        // The screen fills from several replies. Waiting on all of them, plus no spinner, keeps
        // later asserts from reading half-loaded views.
        idleUntil("screen loaded") {
            a.text(R.id.tvProductName).isNotEmpty() && a.rv(R.id.rvAllCategories).count() == 8 && a.rv(R.id.rvCategoryProduct).count() > 0 && !spinning()
        }
        // A few extra idle frames let layout settle after the data has arrived.
        frames()
        return a
    }

    /**
     * Each of ten rounds advances the main looper by 50 ms of looper time, then sleeps 20 ms of
     * real time, so work posted from other threads gets queued and run.
     */
    private fun frames() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
    /**
     * A spinner is any shown dialog whose content is a bare ProgressBar, which is the dialog
     * Utils.showLoadingProgress builds.
     */
    private fun spinners() = ShadowDialog.getShownDialogs().filter { it.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) is ProgressBar }
    private fun spinning() = spinners().any { it.isShowing }

    private fun View.rv(id: Int) = findViewById<RecyclerView>(id)
    private fun ActProductDetails.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun ActProductDetails.rv(id: Int) = findViewById<RecyclerView>(id)
    private fun ActProductDetails.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
    private fun RecyclerView.count() = adapter?.itemCount ?: 0
    /**
     * This reaches the RecyclerView inside the slider's ViewPager2, so its pages can be counted.
     */
    private fun slides(slider: View) = ((slider as ViewGroup).getChildAt(0) as ViewPager2).getChildAt(0) as RecyclerView
    /**
     * Clicks the radio button with that text in the given variant row, and throws if the row has
     * no such value.
     */
    private fun ActProductDetails.pick(row: Int, value: String) =
        rv(R.id.rvVariant).row(row).findViewById<RadioGroup>(R.id.rgValues).children.first { (it as RadioButton).text == value }.performClick()

    @Test
    fun detailsShowProductAndFeedbackOnlyForSignedInWithoutReview() {
        val a = open("1")
        assertEquals("Kettle Charcoal Grill", a.text(R.id.tvProductName))
        assertTrue(a.text(R.id.tvProductDesc).startsWith("A classic round kettle grill"))
        assertEquals("Charcoal", a.text(R.id.tvTag))
        assertEquals(4.5f, a.findViewById<RatingBar>(R.id.ivratting).rating)
        assertEquals("135.00", a.text(R.id.tvProductPrice))
        assertEquals("150.00 USD", a.text(R.id.tvDiscountPrice))
        assertTrue(a.findViewById<TextView>(R.id.tvDiscountPrice).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        assertEquals("Free returns within 30 days.", a.text(R.id.tvReturn))
        assertEquals(2, slides(a.findViewById(R.id.viewPager)).count())
        assertEquals(2, a.rv(R.id.rvPreview).count())
        assertEquals(listOf("Material", "Assembly"), (0..1).map { a.rv(R.id.rvDescription).row(it).text(R.id.tvTitle) })
        assertEquals(2, a.rv(R.id.rvDescription).count())
        assertEquals("Sam Ortiz", a.rv(R.id.rvReview).row(0).text(R.id.tvName))
        assertEquals(2, a.rv(R.id.rvReview).count())
        assertFalse(a.shown(R.id.btnFeedback))
        signIn()
        assertTrue(open("1").shown(R.id.btnFeedback))
        assertFalse(open("2").shown(R.id.btnFeedback))
    }

    @Test
    fun variantsCheckDefaultStockAndFollowTheChoice() {
        val a = open("3")
        val row = a.rv(R.id.rvVariant).row(0)
        assertEquals("Colour", row.text(R.id.tvVariantName))
        val buttons = row.findViewById<RadioGroup>(R.id.rgValues).children.map { it as RadioButton }.toList()
        assertEquals(listOf("Black", "Silver"), buttons.map { it.text.toString() })
        assertTrue(buttons[0].isChecked)
        idleUntil("default stock 0") { a.text(R.id.btnAddToCart) == "Notify me" }
        assertTrue(a.shown(R.id.tvOutStock))
        a.pick(0, "Silver")
        idleUntil("Silver in stock") { a.text(R.id.btnAddToCart) == "Add to cart" }
        assertFalse(a.shown(R.id.tvOutStock))
        assertEquals("320.00", a.text(R.id.tvProductPrice))
        assertEquals("340.00 USD", a.text(R.id.tvDiscountPrice))
        a.pick(0, "Black")
        idleUntil("Black out of stock") { a.text(R.id.btnAddToCart) == "Notify me" }
        assertTrue(a.shown(R.id.tvOutStock))
    }

    @Test
    fun addToCartAsGuestWithChosenVariantThenSignedInThroughApi() {
        val missing = product("999")
        idleUntil("unknown product") { missing.rv(R.id.rvAllCategories).count() == 8 && !spinning() }
        tap(missing.findViewById(R.id.btnAddToCart))
        assertTrue(pref("GuestCartList").isNullOrEmpty())
        val a = open("1")
        a.pick(0, "Large")
        idleUntil("Large-Black price") { a.text(R.id.tvProductPrice) == "180.00" }
        tap(a.findViewById(R.id.btnAddToCart))
        assertEquals("103", guestCart().single().variantId)
        assertEquals("1", a.text(R.id.tvCount))
        assertEquals("Kettle Charcoal Grill has been added to the cart.", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvProductDesc).text.toString())
        tap(a.findViewById(R.id.btnAddToCart))
        val ask = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(a.getString(R.string.product_already_again), shadowOf(ask).message.toString())
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil("qty 2") { guestCart().single().qty == 2 }
        signIn()
        // The stored count starts at 0, so only the server's reply can move the badge to 1.
        setPref("cartCount", "0")
        val s = open("1")
        assertEquals("0", s.text(R.id.tvCount))
        tap(s.findViewById(R.id.btnAddToCart))
        idleUntil("server count") { s.text(R.id.tvCount) == "1" }
        assertEquals("1", pref("cartCount"))
    }

    @Test
    fun notifyMeSignedInSendsCallGuestGoesToWelcome() {
        signIn()
        val a = open("1")
        a.pick(1, "Red")
        idleUntil("Small-Red out of stock") { a.text(R.id.btnAddToCart) == "Notify me" }
        // Spinners are counted before the tap, so the next assert sees exactly one new dialog.
        val before = spinners().size
        tap(a.findViewById(R.id.btnAddToCart))
        assertEquals(before + 1, spinners().size)
        idleUntil("notify reply") { !spinning() }
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertNull(shadowOf(a).nextStartedActivity)
        assertFalse(a.isFinishing)
        signOut()
        val g = open("1")
        g.pick(1, "Red")
        idleUntil("Small-Red out of stock") { g.text(R.id.btnAddToCart) == "Notify me" }
        tap(g.findViewById(R.id.btnAddToCart))
        val next = shadowOf(g).nextStartedActivity
        assertEquals(ActWelCome::class.java.name, next.component?.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, next.flags)
        assertTrue(g.isFinishing)
    }

    @Test // product 5 has no variants, so only the detail reload can close its spinner
    fun rateNeedsTextThenSendsAndReloads() {
        signIn()
        val a = open("5")
        tap(a.findViewById(R.id.btnFeedback))
        val dlg = ShadowDialog.getLatestDialog()
        tap(dlg.findViewById(R.id.btnRateNow))
        assertEquals(a.getString(R.string.type_message_here), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        dlg.findViewById<EditText>(R.id.edtTypeHere).setText("Holds heat for a proper sear.")
        dlg.findViewById<RatingBar>(R.id.ratingBar).rating = 4f
        tap(dlg.findViewById(R.id.btnRateNow))
        idleUntil("reload hides feedback") { !a.shown(R.id.btnFeedback) && a.rv(R.id.rvReview).count() == 1 }
        frames()
        assertEquals("Holds heat for a proper sear.", a.rv(R.id.rvReview).row(0).text(R.id.tvReview))
        assertFalse("the reload's spinner stays up", spinning())
    }

    @Test
    fun relatedCategoryChipsProductsPagingAndItemTap() {
        val a = open("1")
        val chips = a.rv(R.id.rvAllCategories)
        val products = a.rv(R.id.rvCategoryProduct)
        val orange = a.getColor(R.color.secondaryColor)
        assertEquals("Grills", chips.row(0).text(R.id.tvCategoryName))
        assertEquals(orange, chips.row(0).findViewById<TextView>(R.id.tvCategoryName).currentTextColor)
        assertEquals("page 1 of Grills only once", 4, products.count())
        assertEquals("Kettle Charcoal Grill", products.row(0).text(R.id.tvProductName))
        products.scrollToPosition(products.count() - 1)
        idleUntil("page 2") { products.count() == 5 }
        frames()
        assertEquals("Cast Iron Hibachi", products.row(4).text(R.id.tvProductName))
        tap(chips.row(1))
        idleUntil("Charcoal & Fuel products") { products.count() == 2 }
        frames()
        assertEquals("Hardwood Lump Charcoal", products.row(0).text(R.id.tvProductName))
        assertEquals(orange, chips.row(1).findViewById<TextView>(R.id.tvCategoryName).currentTextColor)
        assertEquals(a.getColor(R.color.white), chips.row(0).findViewById<TextView>(R.id.tvCategoryName).currentTextColor)
        tap(products.row(0))
        val next = shadowOf(a).nextStartedActivity
        assertEquals(ActProductDetails::class.java.name, next.component?.className)
        assertEquals("6", next.getStringExtra("ProductId"))
        chips.scrollToPosition(7)
        // Scrolling to the eighth chip loads the next page, 8 to 12, and the selection must
        // survive the appended rows.
        idleUntil("chip page 2") { chips.count() == 12 && !spinning() }
        frames()
        assertEquals(listOf(1), (0 until 12).filter { chips.row(it).findViewById<TextView>(R.id.tvCategoryName).currentTextColor == orange })
        assertEquals(listOf("Hardwood Lump Charcoal", "Natural Firelighters"), products.productNames())
    }

    @Test
    fun sliderTapOpensImageSliderWhichShowsTheImages() {
        val a = open("1")
        tap(slides(a.findViewById(R.id.viewPager)).row(0))
        val next = shadowOf(a).nextStartedActivity
        assertEquals(ActImageSlider::class.java.name, next.component?.className)
        val images = next.getParcelableArrayListExtra<ProductImageItem>("imageList")!!
        assertEquals(listOf("storage/products/1-a.png", "storage/products/1-b.png"), images.map { it.imagePath })
        val slider = launch(ActImageSlider::class.java, next)
        assertEquals(2, slides(slider.findViewById(R.id.imageSlider)).count())
    }

    @Test
    fun moreBackAndCart() {
        // This is set directly because the test never launches ActMain, which is what normally
        // stores it.
        setPref("returnPolicy", ApiClient.ImageURL.BASE_URL + "return-policy")
        val a = open("1")
        // More opens the stored return-policy address as a view intent, the cart icon opens the
        // cart screen, and back finishes the details screen.
        tap(a.findViewById(R.id.btnMore))
        val view = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(Uri.parse(server.baseUrl + "return-policy"), view.data)
        tap(a.findViewById(R.id.clcart))
        assertEquals(ActShoppingCart::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
        tap(a.findViewById(R.id.ivBack))
        assertTrue(a.isFinishing)
    }

    @Test
    fun rejectedTokenClearsSessionAndOpensWelcome() {
        signIn()
        setPref("token", "bad-token")
        val a = product("1")
        idleUntil("session cleared") { pref("token") == "" }
        assertFalse(isLogin())
        assertEquals(ActWelCome::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
    }
}
