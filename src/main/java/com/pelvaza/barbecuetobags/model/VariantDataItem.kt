/*
 * Pairs a variant value name with a mutable selection flag.
 */
package com.pelvaza.barbecuetobags.model

data class VariantDataItem(
    val name: String? = null,
    var isSelect: Boolean? = null
)
