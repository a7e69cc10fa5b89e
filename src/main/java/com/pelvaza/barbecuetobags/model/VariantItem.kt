/*
 * Describes one product variant by its name, its type and a list of string values.
 */
package com.pelvaza.barbecuetobags.model

import com.google.gson.annotations.SerializedName

/**
 * dataItem has no SerializedName and is a var, so Gson matches it only by its field name.
 */
data class VariantItem(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("value")
    val value: ArrayList<String>? = null,

    var dataItem : ArrayList<VariantDataItem>? = null,
)
