/*
 * Base for simple titled screens. Each subclass passes a string resource, and initView inflates
 * the shared layout, sets that title and wires the back control to finish the activity.
 */
package com.pelvaza.barbecuetobags.ui.option

import android.view.View
import androidx.annotation.StringRes
import com.pelvaza.barbecuetobags.base.BaseActivity
import com.pelvaza.barbecuetobags.databinding.ActOptionBinding
import com.pelvaza.barbecuetobags.utils.ExtensionFunctions.setSafeOnClickListener

/**
 * A plain screen with its title and a back control.
 */
abstract class ActOption(@StringRes private val title: Int) : BaseActivity() {

    /**
     * It is protected so subclasses can reach extra views, but it is only usable after
     * super.initView() has inflated it.
     */
    protected lateinit var _binding: ActOptionBinding

    override fun setLayout(): View = _binding.root

    override fun initView() {
        _binding = ActOptionBinding.inflate(layoutInflater)
        _binding.tvTitle.text = getString(title)
        _binding.ivBack.setSafeOnClickListener { finish() }
    }
}
