package com.pelvaza.barbecuetobags.ui.activity

import android.view.View
import com.pelvaza.barbecuetobags.R
import com.pelvaza.barbecuetobags.base.BaseActivity
import com.pelvaza.barbecuetobags.databinding.ActOptionBinding
import com.pelvaza.barbecuetobags.utils.ExtensionFunctions.setSafeOnClickListener

class ActShoppingCart : BaseActivity() {

    private lateinit var _binding: ActOptionBinding

    override fun setLayout(): View = _binding.root

    override fun initView() {
        _binding = ActOptionBinding.inflate(layoutInflater)
        _binding.tvTitle.text = getString(R.string.cart)
        _binding.ivBack.setSafeOnClickListener { finish() }
    }
}
