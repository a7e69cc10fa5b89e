/*
 * An empty model type with no fields, members or behaviour.
 */
package com.pelvaza.barbecuetobags.model

class ProductsHeaderBanners
