/*
 * Has subclasses supply their view through getBinding and their setup through initView, and lets
 * them start screens from the host activity.
 */
package com.pelvaza.barbecuetobags.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * The root of getBinding() is the fragment's view; initView runs once it is created.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Container and saved state are ignored here; getBinding alone decides the view.
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    abstract fun getBinding(): VB

    abstract fun initView(view: View)

    fun openActivity(destination: Class<*>) {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // works only while attached.
        startActivity(Intent(requireActivity(), destination))
    }
}
