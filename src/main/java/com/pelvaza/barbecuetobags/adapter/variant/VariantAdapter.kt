/*
 * Renders variant rows as radio buttons and keeps the current choice in each VariantItem's
 * dataItem list, the same objects the caller passed in. init rebuilds those lists once, bind draws
 * buttons from them, and a tap updates the tapped row before selectedSku reads every row.
 */
package com.pelvaza.barbecuetobags.adapter.variant

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.pelvaza.barbecuetobags.databinding.CellVariantBinding
import com.pelvaza.barbecuetobags.model.VariantDataItem
import com.pelvaza.barbecuetobags.model.VariantItem

/**
 * One row per variant with its values to choose. The values named in variantName (the sku, values
 * joined by "-") start selected, else each row's first value. A choice calls back with the chosen
 * values of all rows joined by "-".
 */
class VariantAdapter(
    private val variantList: ArrayList<VariantItem>,
    private val context: Activity,
    variantName: String,
    private val onVariantSelected: (String) -> Unit,
) : RecyclerView.Adapter<VariantAdapter.VariantViewHolder>() {

    init {
        // For variantName "Red-L" and rows Color [Blue, Red] and Size [M, L, XL], defaults is
        // [Red, L], so Red and L start selected; a row with no values gets an empty list.
        val defaults = variantName.split("-").map { it.trim() }
        for (variant in variantList) {
            val values = variant.value ?: arrayListOf()
            val selected = values.firstOrNull { it.trim() in defaults } ?: values.firstOrNull()
            variant.dataItem = ArrayList(values.map { VariantDataItem(it, it == selected) })
        }
    }

    inner class VariantViewHolder(private val binding: CellVariantBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: VariantItem) {
            binding.tvVariantName.text = data.name.toString()
            // A recycled holder still holds the previous row's buttons; clearing them first stops
            // buttons piling up.
            binding.rgValues.removeAllViews()
            data.dataItem?.forEach { item ->
                val button = RadioButton(context)
                button.text = item.name
                binding.rgValues.addView(button)
                button.isChecked = item.isSelect == true
                button.setOnClickListener {
                    // Compares by identity, so only the tapped item is selected even if two values
                    // share a name.
                    data.dataItem?.forEach { it.isSelect = it === item }
                    onVariantSelected(selectedSku())
                }
            }
        }
    }

    /**
     * A row with no selected item adds an empty segment, so rows [Red] and [] give "Red-".
     */
    private fun selectedSku(): String =
        variantList.joinToString("-") { variant -> variant.dataItem?.firstOrNull { it.isSelect == true }?.name?.trim() ?: "" }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VariantViewHolder {
        return VariantViewHolder(CellVariantBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: VariantViewHolder, position: Int) {
        holder.bind(variantList[position])
    }

    override fun getItemCount(): Int = variantList.size
}
