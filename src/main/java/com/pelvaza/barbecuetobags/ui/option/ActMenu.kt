package com.pelvaza.barbecuetobags.ui.option

import android.view.View
import com.pelvaza.barbecuetobags.R
import com.pelvaza.barbecuetobags.base.BaseActivity
import com.pelvaza.barbecuetobags.databinding.ActOptionBinding
import com.pelvaza.barbecuetobags.utils.ExtensionFunctions.setSafeOnClickListener

class ActMenu : BaseActivity() {

    private lateinit var _binding: ActOptionBinding

    override fun setLayout(): View = _binding.root

    override fun initView() {
        _binding = ActOptionBinding.inflate(layoutInflater)
        _binding.tvTitle.text = getString(R.string.menu)
        _binding.ivBack.setSafeOnClickListener { finish() }
    }
}
