/*
 * Wrappers over one private SharedPreferences file, opened by name through the given context on
 * each read and write.
 */
package com.pelvaza.barbecuetobags.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's one preference file. A missing string reads as "" and a missing flag as false.
 */
object SharePreference {

    private fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences("BarbecueToBags", Context.MODE_PRIVATE)

    fun getStringPref(context: Context, key: String): String? = preferences(context).getString(key, "")

    /**
     * apply() writes to disk in the background, but the new value is visible to the very next
     * read.
     */
    fun setStringPref(context: Context, key: String, value: String) {
        preferences(context).edit().putString(key, value).apply()
    }

    fun getBooleanPref(context: Context, key: String): Boolean = preferences(context).getBoolean(key, false)

    fun setBooleanPref(context: Context, key: String, value: Boolean) {
        preferences(context).edit().putBoolean(key, value).apply()
    }
}
