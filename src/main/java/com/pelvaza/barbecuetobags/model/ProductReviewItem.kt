package com.pelvaza.barbecuetobags.model

import com.google.gson.annotations.SerializedName

/**
 * A review of a product; the home screen's testimonials are reviews too.
 */
data class ProductReviewItem(
    @SerializedName("user_name")
    val userName: String? = null,
    @SerializedName("rating")
    val rating: Double? = null,
    @SerializedName("review")
    val review: String? = null
)
