/*
 * Robolectric tests of the welcome screen's two ways in, and of simple screens' back buttons,
 * against the stub server from ShopTestBase. After signing in, adding a best seller is expected to
 * go to the server's cart and the wishlist heart to show. Continuing as a guest is expected to
 * keep the cart in the GuestCartList preference and hide the heart.
 */
package com.pelvaza.barbecuetobags

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvaza.barbecuetobags.ui.activity.ActMain
import com.pelvaza.barbecuetobags.ui.activity.ActShoppingCart
import com.pelvaza.barbecuetobags.ui.authentication.ActWelCome
import com.pelvaza.barbecuetobags.ui.option.ActMenu
import com.pelvaza.barbecuetobags.ui.option.ActSearch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WelcomeTest : ShopTestBase() {

    /**
     * Taps the given welcome button and returns the intent it started. The welcome screen is
     * expected to finish itself so Back cannot return to it.
     */
    private fun welcomeAndTap(button: Int): Intent {
        val welcome = Robolectric.buildActivity(ActWelCome::class.java).setup().get()
        tap(welcome.findViewById(button))
        assertTrue(welcome.isFinishing)
        return shadowOf(welcome).nextStartedActivity
    }

    private fun addFirstBestSellerToCart(): ActMain {
        val home = launchHome()
        val feature = home.findViewById<RecyclerView>(R.id.rvFeature)
        tap(feature.row(0).findViewById(R.id.btnAddToCart))
        // The badge reading "1" signals that the add has finished, whether it went to the server
        // or to the local cart.
        idleUntil("badge") { home.findViewById<TextView>(R.id.tvCount).text == "1" }
        return home
    }

    @Test
    fun signingInMakesHeartAndCartGoThroughTheServer() {
        val home = welcomeAndTap(R.id.btnSignIn)
        assertEquals(ActMain::class.java.name, home.component?.className)
        // CLEAR_TASK is expected, so the new home screen replaces the whole back stack.
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(isLogin())
        val main = addFirstBestSellerToCart()
        // When signed in, the item is expected to go to the server, which leaves the local guest
        // cart empty.
        assertEquals("", pref("GuestCartList"))
        assertEquals(View.VISIBLE, main.findViewById<RecyclerView>(R.id.rvFeature).row(0).findViewById<View>(R.id.clWishList).visibility)
    }

    @Test
    fun continuingAsGuestKeepsTheCartLocal() {
        assertEquals(ActMain::class.java.name, welcomeAndTap(R.id.btnGuest).component?.className)
        assertFalse(isLogin())
        val main = addFirstBestSellerToCart()
        // The guest cart is expected to hold the first best seller, product id 1, in its JSON.
        assertTrue(pref("GuestCartList")!!.contains("\"product_id\":\"1\""))
        assertEquals(View.GONE, main.findViewById<RecyclerView>(R.id.rvFeature).row(0).findViewById<View>(R.id.clWishList).visibility)
    }

    @Test
    fun menuSearchAndCartScreensShowTheirTitleAndGoBack() {
        // Each screen is expected to show its own title string and to finish when the back arrow
        // is tapped.
        for ((screen, title) in listOf(ActMenu::class.java to R.string.menu, ActShoppingCart::class.java to R.string.cart)) {
            val activity = Robolectric.buildActivity(screen).setup().get()
            assertEquals(activity.getString(title), activity.findViewById<TextView>(R.id.tvTitle).text.toString())
            tap(activity.findViewById(R.id.ivBack))
            assertTrue(activity.isFinishing)
        }
        // The "Searched" extra is expected to fill in the search field.
        val search = Robolectric.buildActivity(ActSearch::class.java, Intent().putExtra("Searched", "smoker")).setup().get()
        assertEquals("smoker", search.findViewById<TextView>(R.id.edSearch).text.toString())
    }
}
