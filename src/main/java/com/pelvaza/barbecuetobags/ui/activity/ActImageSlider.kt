/*
 * Shows a full-size slider of the product images passed in the intent. Each relative path gets the
 * current base address in front of it. initView must run before setLayout, because setLayout reads
 * the lateinit binding that initView creates.
 */
package com.pelvaza.barbecuetobags.ui.activity

import android.view.View
import com.denzcoskun.imageslider.models.SlideModel
import com.pelvaza.barbecuetobags.api.ApiClient
import com.pelvaza.barbecuetobags.base.BaseActivity
import com.pelvaza.barbecuetobags.databinding.ActImageSliderBinding
import com.pelvaza.barbecuetobags.model.ProductImageItem
import com.pelvaza.barbecuetobags.utils.ExtensionFunctions.setSafeOnClickListener

/**
 * Shows the images of the "imageList" extra full size.
 */
@Suppress("DEPRECATION")
class ActImageSlider : BaseActivity() {

    private lateinit var _binding: ActImageSliderBinding

    override fun setLayout(): View = _binding.root

    override fun initView() {
        _binding = ActImageSliderBinding.inflate(layoutInflater)
        // A missing extra gives an empty list, so the slider shows nothing instead of the screen
        // failing.
        val imageList = intent.getParcelableArrayListExtra<ProductImageItem>("imageList") ?: arrayListOf()
        // Paths such as "storage/products/1-a.png" become full addresses by appending them to
        // BASE_URL.
        _binding.imageSlider.setImageList(imageList.map { SlideModel(ApiClient.ImageURL.BASE_URL + it.imagePath) })
        _binding.ivBack.setSafeOnClickListener { finish() }
    }
}
