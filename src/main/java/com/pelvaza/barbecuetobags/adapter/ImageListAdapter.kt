/*
 * Turns a list of product images into cells whose image views Glide fills from the shop server.
 * Each bind starts a load for the item at that position, and the same cell is reused as the list
 * scrolls.
 */
package com.pelvaza.barbecuetobags.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelvaza.barbecuetobags.api.ApiClient
import com.pelvaza.barbecuetobags.databinding.CellImageBinding
import com.pelvaza.barbecuetobags.model.ProductImageItem

/**
 * The row of small previews of a product's images.
 */
class ImageListAdapter(
    private val imageList: ArrayList<ProductImageItem>,
) : RecyclerView.Adapter<ImageListAdapter.ImageViewHolder>() {

    inner class ImageViewHolder(private val binding: CellImageBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ProductImageItem) {
            // The image path is appended to ApiClient.ImageURL.BASE_URL as read at bind time, with
            // no separator added. Loading into a reused ImageView replaces any earlier Glide
            // request for it.
            Glide.with(binding.root.context).load(ApiClient.ImageURL.BASE_URL + data.imagePath).into(binding.ivImage)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(CellImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bind(imageList[position])
    }

    override fun getItemCount(): Int = imageList.size
}
