package com.pelvaza.barbecuetobags.adapter

import android.app.Activity
import com.pelvaza.barbecuetobags.model.ProductReviewItem

/**
 * The home screen's testimonials: reviews, shown as on the product screen.
 */
class RattingAdapter(
    @Suppress("UNUSED_PARAMETER") context: Activity,
    reviewList: ArrayList<ProductReviewItem>,
) : ReviewAdapter(reviewList)
