package com.pelvaza.barbecuetobags.ui.option

import android.view.View
import com.pelvaza.barbecuetobags.R
import com.pelvaza.barbecuetobags.base.BaseActivity
import com.pelvaza.barbecuetobags.databinding.ActOptionBinding
import com.pelvaza.barbecuetobags.utils.ExtensionFunctions.setSafeOnClickListener
import com.pelvaza.barbecuetobags.utils.ExtensionFunctions.show

/**
 * Opens with the "Searched" text in its search field.
 */
class ActSearch : BaseActivity() {

    private lateinit var _binding: ActOptionBinding

    override fun setLayout(): View = _binding.root

    override fun initView() {
        _binding = ActOptionBinding.inflate(layoutInflater)
        _binding.tvTitle.text = getString(R.string.search)
        _binding.edSearch.show()
        _binding.edSearch.setText(intent.getStringExtra("Searched"))
        _binding.ivBack.setSafeOnClickListener { finish() }
    }
}
