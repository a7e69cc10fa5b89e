/*
 * Holds the homepage sections that Gson reads from one JSON object. SerializedName maps each
 * hyphenated key, such as "homepage-header", onto a camel-case property.
 */
package com.pelvaza.barbecuetobags.model

import com.google.gson.annotations.SerializedName

/**
 * Every section is nullable with a null default, so a key missing from the JSON leaves its
 * property null, and callers must check it before use.
 */
data class ThemJson(
    @SerializedName("homepage-header")
    val homepageHeader: HomepageHeader? = null,

    @SerializedName("homepage-newsletter")
    val homepageNewsletter: HomepageNewsletter? = null,

    @SerializedName("homepage-products")
    val homepageProducts: HomepageProducts? = null,

    @SerializedName("homepage-category")
    val homepageCategory: HomepageCategory? = null,

    @SerializedName("homepage-bestseller")
    val homepageBestseller: HomepageBestseller? = null,

    @SerializedName("homepage-testimonial")
    val homepageTestimonial: HomepageTestimonial? = null,

    @SerializedName("homepage-banner")
    val homePageBanner: HomepageBanner? = null
)
