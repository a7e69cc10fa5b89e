package com.pelvaza.barbecuetobags.model

import com.google.gson.annotations.SerializedName

/**
 * The body of an HTTP error reply.
 */
data class ErrorResponse(
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("message")
    val message: String? = null
)
