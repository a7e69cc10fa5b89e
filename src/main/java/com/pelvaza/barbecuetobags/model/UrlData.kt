/*
 * Groups the payment, image and base URL strings, which Gson reads from snake_case keys.
 */
package com.pelvaza.barbecuetobags.model

import com.google.gson.annotations.SerializedName

data class UrlData(
    @SerializedName("payment_url")
    val paymentUrl: String? = null,
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @SerializedName("base_url")
    val baseUrl: String? = null
)
