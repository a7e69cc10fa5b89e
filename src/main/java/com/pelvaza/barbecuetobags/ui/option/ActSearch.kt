/*
 * A search variant of the option screen that makes its search field visible.
 */
package com.pelvaza.barbecuetobags.ui.option

import com.pelvaza.barbecuetobags.R
import com.pelvaza.barbecuetobags.utils.ExtensionFunctions.show

/**
 * Opens with the "Searched" text in its search field.
 */
class ActSearch : ActOption(R.string.search) {

    override fun initView() {
        // This must come first, because it creates the binding used below.
        super.initView()
        _binding.edSearch.show()
        _binding.edSearch.setText(intent.getStringExtra("Searched"))
    }
}
