/*
 * Pairs a ThemJson object read from key them_json with a message, either possibly null.
 */
package com.pelvaza.barbecuetobags.model

import com.google.gson.annotations.SerializedName

data class LandingData(
    @SerializedName("them_json")
    val themJson: ThemJson? = null,
    @SerializedName("message")
    val message: String? = null
)
