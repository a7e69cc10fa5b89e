/*
 * Binds review items to cells showing the reviewer name, a star rating and the review text. The
 * class is open so RattingAdapter can reuse it unchanged for another list of reviews.
 */
package com.pelvaza.barbecuetobags.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelvaza.barbecuetobags.databinding.CellReviewBinding
import com.pelvaza.barbecuetobags.model.ProductReviewItem

/**
 * One card per review: the reviewer, the stars and the text.
 */
open class ReviewAdapter(
    private val reviewList: ArrayList<ProductReviewItem>,
) : RecyclerView.Adapter<ReviewAdapter.ReviewViewHolder>() {

    inner class ReviewViewHolder(private val binding: CellReviewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ProductReviewItem) {
            binding.tvName.text = data.userName.toString()
            // A missing rating shows zero stars; otherwise the value is converted to the Float the
            // rating bar takes.
            binding.ratingBar.rating = data.rating?.toFloat() ?: 0f
            binding.tvReview.text = data.review.toString()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewViewHolder {
        return ReviewViewHolder(CellReviewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ReviewViewHolder, position: Int) {
        holder.bind(reviewList[position])
    }

    override fun getItemCount(): Int = reviewList.size
}
