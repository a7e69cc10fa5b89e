/*
 * Maps a label, a title and a sub text from hyphenated JSON keys to nullable strings. Each is null
 * when its key is missing.
 */
package com.pelvaza.barbecuetobags.model

import com.google.gson.annotations.SerializedName

data class HomepageProducts(
    @SerializedName("homepage-products-label")
    val homepageProductsLabel: String? = null,
    @SerializedName("homepage-products-title-text")
    val homepageProductsTitleText: String? = null,
    @SerializedName("homepage-products-sub-text")
    val homepageProductsSubText: String? = null
)
