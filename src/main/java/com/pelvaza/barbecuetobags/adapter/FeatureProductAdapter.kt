/*
 * Renders each featured product in productList as a card with its cover image, name, tag,
 * category, price and discount, and passes taps to the itemClick callback. onCreateViewHolder
 * inflates a CellFeatureProductBinding. onBindViewHolder looks the item up by position and hands
 * it, along with the shared Activity and callback, to FeaturedViewHolder.bind. Each tap reaches
 * the callback as the bound position plus one of the strings "CartClick", "FavClick" or
 * "ItemClick", so the callback has to branch on that string.
 */
package com.pelvaza.barbecuetobags.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelvaza.barbecuetobags.R
import com.pelvaza.barbecuetobags.api.ApiClient
import com.pelvaza.barbecuetobags.databinding.CellFeatureProductBinding
import com.pelvaza.barbecuetobags.model.FeaturedProductsSub
import com.pelvaza.barbecuetobags.utils.ExtensionFunctions.hide
import com.pelvaza.barbecuetobags.utils.ExtensionFunctions.setSafeOnClickListener
import com.pelvaza.barbecuetobags.utils.ExtensionFunctions.show
import com.pelvaza.barbecuetobags.utils.SharePreference
import com.pelvaza.barbecuetobags.utils.Utils
import java.util.ArrayList

class FeatureProductAdapter(
    private val context: Activity,
    private val productList: ArrayList<FeaturedProductsSub>,
    private val itemClick: (Int, String) -> Unit,
) : RecyclerView.Adapter<FeatureProductAdapter.FeaturedViewHolder>() {

    inner class FeaturedViewHolder(private val binding: CellFeatureProductBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            data: FeaturedProductsSub,
            context: Activity,
            position: Int,
            itemClick: (Int, String) -> Unit,
        ) {
            // The currency name is read from preferences on every bind. It is used both as the
            // currency label and as the prefix on fixed-amount discounts.
            val currencyName = SharePreference.getStringPref(context, "currency_name").toString()

            // The image URL is the API image base URL with the product's relative cover path
            // appended.
            Glide.with(context).load(ApiClient.ImageURL.BASE_URL + data.coverImagePath).into(binding.ivProduct)

            binding.tvProductName.text = data.name.toString()
            binding.tvProductType.text = data.tagApi.toString()
            binding.tvCategoryName.text = data.categoryName.toString()
            binding.tvProductPrice.text = Utils.getPrice(data.finalPrice.toString())
            binding.tvCurrency.text = currencyName

            // Comparing with true lets a nullable flag through: both null and false show the
            // non-wishlisted icon.
            if (data.inWhishlist == true) {
                binding.ivWishList.background = ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.ic_wishlist,
                    null
                )
            } else {
                binding.ivWishList.background = ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.ic_diswishlist,
                    null
                )
            }

            // Only the exact string "percentage" gives a percent label, so a discountPrice of 10
            // shows "10%". Any other type, including null, is shown as the currency name followed
            // by the formatted amount.
            if (data.discountType == "percentage") {
                binding.tvDiscount.text = "${data.discountPrice}%"
            } else {
                binding.tvDiscount.text =
                    currencyName + Utils.getPrice(data.discountPrice.toString())
            }

            // The wishlist control appears only when Utils.isLogin reports a logged-in user, so
            // logged-out users cannot send "FavClick".
            if (Utils.isLogin(context)) {
                binding.clWishList.show()
            } else {
                binding.clWishList.hide()
            }

            // Listeners are set again on every bind, so a recycled holder always reports the
            // position of the item it last bound.
            binding.btnAddToCart.setSafeOnClickListener {
                itemClick(position, "CartClick")
            }

            binding.ivWishList.setSafeOnClickListener {
                itemClick(position, "FavClick")
            }

            itemView.setSafeOnClickListener {
                itemClick(position, "ItemClick")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturedViewHolder {
        val binding = CellFeatureProductBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return FeaturedViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FeaturedViewHolder, position: Int) {
        val item = productList[position]
        holder.bind(item, context, position, itemClick)
    }

    override fun getItemCount(): Int {
        return productList.size
    }
}
