/*
 * Shows category chips with single selection, which is stored in the isSelect flag of each
 * categoryList item. bind gives the selected chip the secondary-colour border and text and gives
 * every other chip a white border and text. A tap clears every flag, marks the tapped item,
 * redraws all rows and then reports the position with "ItemClick". categoryList is a public
 * property, so outside code can read or preset the selection before binding.
 */
package com.pelvaza.barbecuetobags.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelvaza.barbecuetobags.R
import com.pelvaza.barbecuetobags.databinding.CellCategoryBinding
import com.pelvaza.barbecuetobags.model.HomeCategoriesItem
import com.pelvaza.barbecuetobags.utils.ExtensionFunctions.setSafeOnClickListener
import java.util.ArrayList

class HomeCategoryAdapter(
    private val context: Activity,
    val categoryList: ArrayList<HomeCategoriesItem>,
    private val itemClick: (Int, String) -> Unit,
) :
    RecyclerView.Adapter<HomeCategoryAdapter.HomeCategoryViewHolder>() {

    inner class HomeCategoryViewHolder(private val binding: CellCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The lint warning is suppressed because the click handler below redraws the whole list
         * instead of only the changed rows.
         */
        @SuppressLint("NotifyDataSetChanged")
        fun bind(
            data: HomeCategoriesItem,
            context: Activity,
            position: Int,
            itemClick: (Int, String) -> Unit,
        ) {
            if (data.isSelect) {
                binding.tvCategoryName.background = ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.bg_secondary_color_border_4,
                    null
                )
                binding.tvCategoryName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.secondaryColor
                    )
                )
            } else {
                binding.tvCategoryName.background = ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.bg_white_border_4,
                    null
                )
                binding.tvCategoryName.setTextColor(ContextCompat.getColor(context, R.color.white))
            }

            binding.tvCategoryName.text = data.name.toString()

            itemView.setSafeOnClickListener {
                // Flags are cleared before the tapped item is set, so after a tap exactly one item
                // is selected, and selecting the same chip twice leaves it selected.
                for (item in categoryList) {
                    item.isSelect = false
                }
                data.isSelect = true
                // A full redraw is needed because the previously selected chip may be any row, not
                // just this one. The callback runs afterwards, so it can read the new selection
                // from categoryList.
                notifyDataSetChanged()
                itemClick(position, "ItemClick")
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeCategoryViewHolder {
        val view = CellCategoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return HomeCategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: HomeCategoryViewHolder, position: Int) {
        val item = categoryList[position]
        holder.bind(item, context, position, itemClick)
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }
}
