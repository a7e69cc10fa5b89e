/*
 * This entry screen writes the return-policy address into preferences under "returnPolicy" when it
 * is created, then replaces the container's content with a new home fragment. The product screen
 * reads that key later.
 */
package com.pelvaza.barbecuetobags.ui.activity

import android.view.View
import com.pelvaza.barbecuetobags.R
import com.pelvaza.barbecuetobags.api.ApiClient
import com.pelvaza.barbecuetobags.base.BaseActivity
import com.pelvaza.barbecuetobags.databinding.ActMainBinding
import com.pelvaza.barbecuetobags.ui.fragment.FragHome
import com.pelvaza.barbecuetobags.utils.SharePreference

/**
 * The launcher: hosts the home screen and stores the shop's return-policy address for the product
 * screen's "More".
 */
class ActMain : BaseActivity() {

    private lateinit var _binding: ActMainBinding

    override fun setLayout(): View = _binding.root

    override fun initView() {
        _binding = ActMainBinding.inflate(layoutInflater)
        // This is rewritten on every creation, so the stored address always follows whatever
        // BASE_URL is set at that moment.
        SharePreference.setStringPref(this, "returnPolicy", ApiClient.ImageURL.BASE_URL + "return-policy")
        supportFragmentManager.beginTransaction().replace(R.id.flContainer, FragHome()).commit()
    }
}
