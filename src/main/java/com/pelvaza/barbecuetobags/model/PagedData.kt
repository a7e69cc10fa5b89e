package com.pelvaza.barbecuetobags.model

import com.google.gson.annotations.SerializedName

/**
 * One page of a paged list: categories or products.
 */
data class PagedData<T>(
    @SerializedName("current_page")
    val currentPage: Int? = null,
    @SerializedName("last_page")
    val lastPage: Int? = null,
    @SerializedName("data")
    val data: ArrayList<T>? = null,
    @SerializedName("message")
    val message: String? = null
)
