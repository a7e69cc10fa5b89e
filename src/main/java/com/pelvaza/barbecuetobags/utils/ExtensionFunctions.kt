/*
 * Small View helpers: visibility shortcuts, a click listener that ignores rapid repeats, and a
 * setter for struck-through text.
 */
package com.pelvaza.barbecuetobags.utils

import android.graphics.Paint
import android.os.SystemClock
import android.view.View
import android.widget.TextView

object ExtensionFunctions {

    fun View.show() {
        visibility = View.VISIBLE
    }

    fun View.hide() {
        visibility = View.GONE
    }

    fun View.invisible() {
        visibility = View.INVISIBLE
    }

    /**
     * Drops a tap that comes within a second of the last one taken, so a double tap acts once.
     */
    fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
        // Each listener keeps its own time, and -1 means no tap has been taken yet. Suppose the
        // first tap comes at 5000 ms. A tap at 5400 ms is dropped, and one at 6000 ms acts, since
        // 1000 >= 1000.
        var lastClickTime = -1L
        setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (lastClickTime < 0 || now - lastClickTime >= 1000) {
                lastClickTime = now
                onSafeClick(it)
            }
        }
    }

    fun TextView.strikingText(value: String) {
        text = value
        // OR-ing keeps every other paint flag. Nothing here clears the strike flag, so a reused
        // view stays struck through.
        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }
}
