/*
 * Waits until both the category chips and the best-seller list have at least one laid-out row. It
 * then prints the header texts, the visible names in each list and the cart badge. Nothing is
 * asserted, so it fails only if the home screen never fills before the idle timeout.
 */
package com.pelvaza.barbecuetobags

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Not a test: the README's start command. Brings up the stub server, launches the launcher
 * activity under Robolectric (this app's host here) and prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1600dp-h1200dp")
class StartApp : ShopTestBase() {

    /**
     * Reads only the rows currently attached as children, not the adapter's full data, so the
     * output is what fits on the wide screen the qualifiers set.
     */
    private fun texts(list: RecyclerView, id: Int): List<String> =
        (0 until list.childCount).map { (list.getChildAt(it) as ViewGroup).findViewById<TextView>(id).text.toString() }

    @Test
    fun start() {
        val home = launchHome()
        val chips = home.findViewById<RecyclerView>(R.id.rvHomeCategory)
        val bestSellers = home.findViewById<RecyclerView>(R.id.rvFeature)
        idleUntil("home screen") { chips.childCount > 0 && bestSellers.childCount > 0 }
        println("Stub server: ${server.baseUrl}")
        println("Header: " + home.findViewById<TextView>(R.id.tvBrabecue).text + " / " + home.findViewById<TextView>(R.id.tvDesc).text)
        println("Categories: " + texts(chips, R.id.tvCategoryName))
        println("Best sellers: " + texts(bestSellers, R.id.tvProductName))
        println("Cart badge: " + home.findViewById<TextView>(R.id.tvCount).text)
    }
}
