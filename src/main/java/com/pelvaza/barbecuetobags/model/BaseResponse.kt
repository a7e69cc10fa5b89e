package com.pelvaza.barbecuetobags.model

import com.google.gson.annotations.SerializedName

/**
 * The envelope of every call: status 1 is success, 0 a refusal with a message, 9 an invalid
 * session. count is the signed-in user's number of cart lines where the call reports it.
 */
data class BaseResponse<T>(
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("data")
    val data: T? = null,
    @SerializedName("count")
    val count: Int? = null,
    @SerializedName("is_out_of_stock")
    val isOutOFStock: Int? = null
)
