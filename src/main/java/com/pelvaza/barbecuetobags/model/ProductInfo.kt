package com.pelvaza.barbecuetobags.model

import com.google.gson.annotations.SerializedName

/**
 * is_review is 1 once the signed-in user has reviewed the product. productStock is the stock of a
 * product without variants.
 */
data class ProductInfo(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("tag_api")
    val tagApi: String? = null,
    @SerializedName("average_rating")
    val averageRating: Double? = null,
    @SerializedName("final_price")
    val finalPrice: String? = null,
    @SerializedName("original_price")
    val originalPrice: String? = null,
    @SerializedName("discount_price")
    val discountPrice: String? = null,
    @SerializedName("default_variant_id")
    val defaultVariantId: Int? = null,
    @SerializedName("default_variant_name")
    val defaultVariantName: String? = null,
    @SerializedName("cover_image_path")
    val coverImagePath: String? = null,
    @SerializedName("product_stock")
    val productStock: Int? = null,
    @SerializedName("in_whishlist")
    val inWhishlist: Boolean? = null,
    @SerializedName("retuen_text")
    val retuen_text: String? = null,
    @SerializedName("is_review")
    val is_review: Int? = null,
    @SerializedName("other_description_array")
    val otherDescriptionArray: ArrayList<OtherDescriptionArrayItem>? = null
)
