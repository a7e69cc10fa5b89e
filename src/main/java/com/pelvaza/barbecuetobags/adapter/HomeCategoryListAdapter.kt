/*
 * Shows categories as cards with an image and a name, capped at two rows by getItemCount. Both a
 * tap on the card and a tap on its "show more" button call itemClick with the bound position and
 * "ItemClick", so the callback cannot tell the two apart.
 */
package com.pelvaza.barbecuetobags.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelvaza.barbecuetobags.api.ApiClient
import com.pelvaza.barbecuetobags.databinding.CellCategoriesBinding
import com.pelvaza.barbecuetobags.model.HomeCategoriesItem
import com.pelvaza.barbecuetobags.utils.ExtensionFunctions.setSafeOnClickListener
import java.util.ArrayList

class HomeCategoryListAdapter(
    private val context: Activity,
    private val categoryList: ArrayList<HomeCategoriesItem>,
    private val itemClick: (Int, String) -> Unit,
) :
    RecyclerView.Adapter<HomeCategoryListAdapter.HomeCategoryViewHolder>() {

    inner class HomeCategoryViewHolder(private val binding: CellCategoriesBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            data: HomeCategoriesItem,
            context: Activity,
            position: Int,
            itemClick: (Int, String) -> Unit,
        ) {
            // The image URL is the API image base URL with the category's relative image path
            // appended.
            Glide.with(context).load(ApiClient.ImageURL.BASE_URL + data.image).into(binding.ivCatImg)

            binding.tvCatName.text = data.name.toString()

            itemView.setSafeOnClickListener {
                itemClick(position, "ItemClick")
            }

            binding.btnShowMoreProduct.setSafeOnClickListener {
                itemClick(position, "ItemClick")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeCategoryViewHolder {
        val view = CellCategoriesBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return HomeCategoryViewHolder(view)
    }

    /**
     * Because of the cap in getItemCount, positions here are only ever 0 or 1, and items from
     * index 2 onward are never bound.
     */
    override fun onBindViewHolder(holder: HomeCategoryViewHolder, position: Int) {
        val item = categoryList[position]
        holder.bind(item, context, position, itemClick)
    }

    // Shows at most two categories
    override fun getItemCount(): Int {
        // With 5 categories this returns 2. With 1 it returns 1, and an empty list gives 0.
        return minOf(categoryList.size, 2)
    }
}
