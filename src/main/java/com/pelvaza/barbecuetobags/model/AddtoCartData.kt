/*
 * Holds an optional message and count, each null when the JSON omits it.
 */
package com.pelvaza.barbecuetobags.model

import com.google.gson.annotations.SerializedName

data class AddtoCartData(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("count")
    val count: Int? = null
)
