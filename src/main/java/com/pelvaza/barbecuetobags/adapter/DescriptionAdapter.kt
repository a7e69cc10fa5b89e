/*
 * Shows a list of title-and-description pairs, one cell per entry. RecyclerView asks getItemCount
 * for the size, onCreateViewHolder for a new cell and onBindViewHolder to fill a cell with the
 * entry at a position.
 */
package com.pelvaza.barbecuetobags.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelvaza.barbecuetobags.databinding.CellDescriptionBinding
import com.pelvaza.barbecuetobags.model.OtherDescriptionArrayItem

class DescriptionAdapter(
    private val descriptionList: ArrayList<OtherDescriptionArrayItem>,
) : RecyclerView.Adapter<DescriptionAdapter.DescriptionViewHolder>() {

    inner class DescriptionViewHolder(private val binding: CellDescriptionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: OtherDescriptionArrayItem) {
            binding.tvTitle.text = data.title.toString()
            binding.tvDescription.text = data.description.toString()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DescriptionViewHolder {
        // Inflated against parent for its layout params but not attached, since the RecyclerView
        // adds the row itself.
        return DescriptionViewHolder(CellDescriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: DescriptionViewHolder, position: Int) {
        holder.bind(descriptionList[position])
    }

    override fun getItemCount(): Int = descriptionList.size
}
