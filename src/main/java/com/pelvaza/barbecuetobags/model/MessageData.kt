/*
 * Holds a single optional message string, null when the key is absent.
 */
package com.pelvaza.barbecuetobags.model

import com.google.gson.annotations.SerializedName

data class MessageData(
    @SerializedName("message")
    val message: String? = null
)
