/*
 * Reads one testimonial title string from a hyphenated JSON key, null when absent.
 */
package com.pelvaza.barbecuetobags.model

import com.google.gson.annotations.SerializedName

data class HomepageTestimonial(
    @SerializedName("homepage-testimonial-title-text")
    val homepageTestimonialTitleText: String? = null
)
