/*
 * Reads one title string from a hyphenated JSON key, null when absent.
 */
package com.pelvaza.barbecuetobags.model

import com.google.gson.annotations.SerializedName

data class HomepageCategory(
    @SerializedName("homepage-category-title-text")
    val homepageCategoryTitleText: String? = null
)
