/*
 * Shared setup for the app's Robolectric tests, which signs in or out by writing the app's shared
 * preferences directly. It launches the home activity and runs the main looper until replies from
 * background threads (network, image loading) have been delivered. That lets tests tap views and
 * read RecyclerView rows once they exist. Taps first move the clock past the app's repeat-tap
 * guard.
 */
package com.pelvaza.barbecuetobags

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.pelvaza.barbecuetobags.api.ApiClient
import com.pelvaza.barbecuetobags.model.ProductListItem
import com.pelvaza.barbecuetobags.ui.activity.ActMain
import com.pelvaza.barbecuetobags.ui.authentication.ActWelCome
import com.pelvaza.barbecuetobags.utils.SharePreference
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import shopstub.ShopStubServer

/**
 * Every test gets a fresh stub server, which the app's base-URL setting points at, and no session.
 */
abstract class ShopTestBase {
    /**
     * Started anew before each test, so wishlist, cart and review changes the server keeps in
     * memory never carry over to the next test.
     */
    protected lateinit var server: ShopStubServer

    @Before
    fun startServer() {
        server = ShopStubServer().start()
        // Read only after start(), because baseUrl holds the real port only once the server is
        // bound; before that it would give the requested port 0.
        ApiClient.ImageURL.BASE_URL = server.baseUrl
    }

    @After
    fun stopServer() {
        server.stop()
    }

    protected val app: Context get() = ApplicationProvider.getApplicationContext()

    protected fun pref(key: String): String? = SharePreference.getStringPref(app, key)

    protected fun setPref(key: String, value: String) = SharePreference.setStringPref(app, key, value)

    protected fun isLogin() = SharePreference.getBooleanPref(app, "isLogin")

    /**
     * Expects GuestCartList to hold a JSON array of cart items, so call it only after something
     * has been added to the guest cart.
     */
    protected fun guestCart(): List<ProductListItem> = Gson().fromJson(pref("GuestCartList"), Array<ProductListItem>::class.java).toList()

    protected fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

    /** Stores the session the welcome screen's sign-in stand-in stores. */
    protected fun signIn() {
        // These are the same three preferences that signOut clears. For signed-in calls to pass
        // the stub server's Bearer check, this token must match one of its seed users.
        SharePreference.setBooleanPref(app, "isLogin", true)
        setPref("token", ActWelCome.DEMO_TOKEN)
        setPref("userid", ActWelCome.DEMO_USER_ID)
    }

    protected fun signOut() {
        SharePreference.setBooleanPref(app, "isLogin", false)
        setPref("token", "")
        setPref("userid", "")
    }

    /**
     * setup() takes the activity through create, start, resume and visible before returning it.
     */
    protected fun launchHome(): ActMain = Robolectric.buildActivity(ActMain::class.java).setup().get()

    /** Runs the main looper until [done]; OkHttp and Glide answer from other threads. */
    protected fun idleUntil(what: String, done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        // Polls up to 500 times with 20 ms sleeps, so it gives up after roughly ten seconds. Each
        // round drains the main looper first, so callbacks posted from other threads run before
        // done is checked.
        repeat(500) {
            looper.idle()
            if (done()) return
            Thread.sleep(20)
        }
        // Names what was awaited, so a stuck test says which wait failed.
        throw AssertionError("timed out waiting for $what")
    }

    /** Lets the one-second guard of setSafeOnClickListener pass before the next tap. */
    protected fun tap(view: View) {
        // Two seconds instead of one leaves a margin over the guard's window, whatever time
        // earlier taps left on the clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        view.performClick()
    }

    protected fun RecyclerView.row(position: Int): View {
        // Scrolling only asks for the row; its holder exists after a layout pass, which the idle
        // loop waits for.
        scrollToPosition(position)
        idleUntil("row $position") {
            // A page added during the list's own layout (the local stub may answer before the request
            // suspends) can leave changed data with no layout request; a user's touch would lay it out.
            if (hasPendingAdapterUpdates() && !isLayoutRequested) requestLayout()
            findViewHolderForAdapterPosition(position) != null
        }
        // Cannot be null here, because idleUntil returned only after this holder appeared.
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Binds every row in turn through row, which scrolls off-screen rows into view. itemCount is
     * read once at the start, so pages loaded while scrolling are not included.
     */
    protected fun RecyclerView.productNames(): List<String> = (0 until adapter!!.itemCount).map { row(it).text(R.id.tvProductName) }
}
