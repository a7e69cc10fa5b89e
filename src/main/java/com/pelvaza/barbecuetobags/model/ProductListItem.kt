package com.pelvaza.barbecuetobags.model

import com.google.gson.annotations.SerializedName

/**
 * One line of the guest cart kept in the "GuestCartList" preference. Built positionally; qty
 * grows when the same product and variant is added again.
 */
data class ProductListItem(
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("variant_id")
    val variantId: String? = null,
    @SerializedName("final_price")
    val finalPrice: String? = null,
    @SerializedName("discount_price")
    val discountPrice: String? = null,
    @SerializedName("product_id")
    val productId: String? = null,
    @SerializedName("qty")
    var qty: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("category_name")
    val categoryName: String? = null,
    @SerializedName("tag")
    val tag: String? = null,
    @SerializedName("variant_name")
    val variantName: String? = null,
    @SerializedName("original_price")
    val originalPrice: String? = null
)
