/*
 * Maps four hyphenated JSON keys, a background image value, a title, a sub text and a description,
 * to nullable strings. SerializedName ties each key to its field, and every field is null when its
 * key is absent.
 */
package com.pelvaza.barbecuetobags.model

import com.google.gson.annotations.SerializedName

data class HomepageNewsletter(
    @SerializedName("homepage-newsletter-bg-img")
    val homepageNewsletterBgImg: String? = null,
    @SerializedName("homepage-newsletter-title-text")
    val homepageNewsletterTitleText: String? = null,
    @SerializedName("homepage-newsletter-sub-text")
    val homepageNewsletterSubText: String? = null,
    @SerializedName("homepage-newsletter-description")
    val homepageNewsletterDescription: String? = null
)
