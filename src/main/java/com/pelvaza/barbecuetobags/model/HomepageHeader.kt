/*
 * Maps three hyphenated JSON keys, a background image value and two texts, to nullable strings.
 * Each stays null when its key is missing.
 */
package com.pelvaza.barbecuetobags.model

import com.google.gson.annotations.SerializedName

data class HomepageHeader(
    @SerializedName("homepage-header-bg-img")
    val homepageHeaderBgImg: String? = null,
    @SerializedName("homepage-header-title-text")
    val homepageHeaderTitleText: String? = null,
    @SerializedName("homepage-header-sub-text")
    val homepageHeaderSubText: String? = null
)
