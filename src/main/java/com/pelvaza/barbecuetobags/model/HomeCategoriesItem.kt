package com.pelvaza.barbecuetobags.model

import com.google.gson.annotations.SerializedName

/**
 * isSelect is local chip state, never sent by the server, so it starts false.
 */
data class HomeCategoriesItem(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("maincategory_id")
    val maincategoryId: Int? = null,

    var isSelect: Boolean = false
)
