/*
 * Fixes one onCreate order for every screen: setup in initView, then the view that setLayout
 * returns becomes the content. openActivity starts another screen with an Intent carrying no
 * extras.
 */
package com.pelvaza.barbecuetobags.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * initView runs before setContentView(setLayout()), so a screen creates its binding in initView.
 */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        setContentView(setLayout())
    }

    abstract fun setLayout(): View

    abstract fun initView()

    fun openActivity(destination: Class<*>) {
        startActivity(Intent(this, destination))
    }
}
