/*
 * Robolectric tests that pin down small app rules: how a featured-product card shows its discount
 * and wishlist heart, how prices are formatted, how the tap guard drops quick repeat taps, and how
 * API calls turn HTTP errors, unreadable bodies and a lost connection into NetworkResponse types.
 * Each test builds its own objects. The card test needs a real activity so the adapter can inflate
 * its views.
 */
package com.pelvaza.barbecuetobags

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.pelvaza.barbecuetobags.adapter.FeatureProductAdapter
import com.pelvaza.barbecuetobags.api.ApiClient
import com.pelvaza.barbecuetobags.model.FeaturedProductsSub
import com.pelvaza.barbecuetobags.remote.NetworkResponse
import com.pelvaza.barbecuetobags.ui.activity.ActShoppingCart
import com.pelvaza.barbecuetobags.utils.ExtensionFunctions.setSafeOnClickListener
import com.pelvaza.barbecuetobags.utils.SharePreference
import com.pelvaza.barbecuetobags.utils.Utils
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RulesTest {

    /**
     * Drives the adapter the way a RecyclerView would, but without one. It creates a holder under
     * a throwaway FrameLayout parent, binds position 0 of a one-item list and returns the bound
     * row view. The click callback does nothing because no test taps the card.
     */
    private fun bindCard(activity: Activity, product: FeaturedProductsSub): View {
        val adapter = FeatureProductAdapter(activity, arrayListOf(product)) { _, _ -> }
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(holder, 0)
        return holder.itemView
    }

    @Test
    fun productCardShowsPercentOrAmountDiscountAndTheWishlistState() {
        // ActShoppingCart is set up only to get a real, themed Activity context; the screen itself
        // is never checked.
        val activity = Robolectric.buildActivity(ActShoppingCart::class.java).setup().get()
        // Set before binding, because the flat-discount text checked below is expected to start
        // with this currency name.
        SharePreference.setStringPref(activity, "currency_name", "USD")
        // A percentage discount of "10" is expected as "10%", and inWhishlist = true is expected
        // as the filled ic_wishlist background.
        val percent = bindCard(activity, FeaturedProductsSub(discountType = "percentage", discountPrice = "10", inWhishlist = true))
        assertEquals("10%", percent.findViewById<TextView>(R.id.tvDiscount).text.toString())
        // createdFromResId tells which drawable resource the background was loaded from, so the
        // heart state is checked without comparing bitmaps.
        assertEquals(R.drawable.ic_wishlist, shadowOf(percent.findViewById<View>(R.id.ivWishList).background).createdFromResId)
        // A flat discount of "5" is expected as the currency name plus two decimals, "USD5.00".
        // inWhishlist is not passed here, and the empty heart is expected.
        val flat = bindCard(activity, FeaturedProductsSub(discountType = "flat", discountPrice = "5"))
        assertEquals("USD5.00", flat.findViewById<TextView>(R.id.tvDiscount).text.toString())
        assertEquals(R.drawable.ic_diswishlist, shadowOf(flat.findViewById<View>(R.id.ivWishList).background).createdFromResId)
    }

    @Test
    fun priceHasTwoDecimalsAndOtherTextStaysAsItIs() {
        // getPrice is expected to pad numbers to two decimals ("12.5" gives "12.50", "1234" gives
        // "1234.00"). Text that is not a number, such as "null", is expected back unchanged.
        assertEquals("12.50", Utils.getPrice("12.5"))
        assertEquals("1234.00", Utils.getPrice("1234"))
        assertEquals("null", Utils.getPrice("null"))
    }

    @Test
    fun aSecondTapWithinASecondIsDropped() {
        // A bare View with the application context is enough, since performClick needs no layout.
        val view = View(ApplicationProvider.getApplicationContext())
        var taps = 0
        view.setSafeOnClickListener { taps++ }
        view.performClick()
        // The second tap comes at the same looper time as the first, so the guard is expected to
        // drop it.
        view.performClick()
        assertEquals(1, taps)
        // Moves Robolectric's main-looper clock forward one second, which is expected to let the
        // next tap through.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        view.performClick()
        assertEquals(2, taps)
    }

    @Test
    fun callsMapErrorBodiesBrokenBodiesAndLostConnections() {
        val server = MockWebServer()
        server.start()
        // Points the client at the mock server before the service is built.
        ApiClient.ImageURL.BASE_URL = server.url("/").toString()
        val service = ApiClient.getClient(ApplicationProvider.getApplicationContext())
        // Three replies are served in order to the next three calls: a 401 with a readable error
        // body, a 200 whose body is a JSON array instead of an object, and a 500 with HTML.
        server.enqueue(MockResponse().setResponseCode(401).setBody("""{"status":9,"message":"Unauthenticated."}"""))
        server.enqueue(MockResponse().setBody("""["not", "an", "object"]"""))
        server.enqueue(MockResponse().setResponseCode(500).setBody("<html>down</html>"))
        runBlocking {
            // A 401 whose body parses is expected to become ApiError, carrying both the parsed
            // status (9) and the HTTP code.
            val error = service.setcurrency(hashMapOf()) as NetworkResponse.ApiError
            assertEquals(9, error.body.status)
            assertEquals(401, error.code)
            // A body that cannot be read as the expected object is expected as UnknownError,
            // whether the status code was 200 or 500.
            assertTrue(service.setcurrency(hashMapOf()) is NetworkResponse.UnknownError)
            assertTrue(service.setcurrency(hashMapOf()) is NetworkResponse.UnknownError)
            // With the server shut down the next call cannot connect, and that is expected to come
            // back as NetworkError instead of a thrown exception.
            server.shutdown()
            assertTrue(service.setcurrency(hashMapOf()) is NetworkResponse.NetworkError)
        }
    }
}
