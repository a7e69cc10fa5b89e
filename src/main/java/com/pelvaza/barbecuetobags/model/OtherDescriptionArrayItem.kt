/*
 * Holds one title and description pair; ProductInfo carries a list of these.
 */
package com.pelvaza.barbecuetobags.model

import com.google.gson.annotations.SerializedName

data class OtherDescriptionArrayItem(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null
)
