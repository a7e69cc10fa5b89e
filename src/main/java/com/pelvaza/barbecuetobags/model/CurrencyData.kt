/*
 * Maps the JSON keys currency, currency_name and message to nullable strings, each null when
 * absent.
 */
package com.pelvaza.barbecuetobags.model

import com.google.gson.annotations.SerializedName

data class CurrencyData(
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("currency_name")
    val currency_name: String? = null,
    @SerializedName("message")
    val message: String? = null
)
