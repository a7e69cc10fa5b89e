/*
 * Wraps a stock reply as data, message and numeric status, each null when absent.
 */
package com.pelvaza.barbecuetobags.model

import com.google.gson.annotations.SerializedName

data class VariantStockResponse(
    @field:SerializedName("data") val data: StockData? = null,
    @field:SerializedName("message") val message: String? = null,
    @field:SerializedName("status") val status: Int? = null,
)
