/*
 * Carries the single products header banner section read from JSON.
 */
package com.pelvaza.barbecuetobags.model

import com.google.gson.annotations.SerializedName

data class ThemJsons(

    @SerializedName("products-header-banner")
    val productsHeaderBanner: ProductsHeaderBanners? = null
)
