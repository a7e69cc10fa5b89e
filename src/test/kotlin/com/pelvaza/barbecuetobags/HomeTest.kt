package com.pelvaza.barbecuetobags

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTest : ShopTestBase() {

    @Test
    fun startShowsHomeFilledFromServer() {
        val activity = launchHome()
        val feature = activity.findViewById<RecyclerView>(R.id.rvFeature)
        idleUntil("best sellers") { (feature.adapter?.itemCount ?: 0) > 0 }
        assertEquals("0", activity.findViewById<TextView>(R.id.tvCount).text.toString())
        val title = activity.findViewById<TextView>(R.id.tvBrabecue)
        idleUntil("header") { title.text.isNotEmpty() }
        println(title.text)
    }
}
