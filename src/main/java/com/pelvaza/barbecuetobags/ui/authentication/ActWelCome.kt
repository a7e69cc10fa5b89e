/*
 * A welcome screen with two ways back to the home screen. Signing in writes the login flag, token
 * and user id from the fixed companion values into preferences. Continuing as a guest writes
 * nothing. Either way the home screen starts as a fresh task, so it reloads under the new session
 * state.
 */
package com.pelvaza.barbecuetobags.ui.authentication

import android.content.Intent
import android.view.View
import com.pelvaza.barbecuetobags.base.BaseActivity
import com.pelvaza.barbecuetobags.databinding.ActWelcomeBinding
import com.pelvaza.barbecuetobags.ui.activity.ActMain
import com.pelvaza.barbecuetobags.utils.ExtensionFunctions.setSafeOnClickListener
import com.pelvaza.barbecuetobags.utils.SharePreference

/**
 * Stand-in for the shop's sign-in service, which is not rebuilt here. "Sign in" stores the session
 * of the stub server's demo user (stubs/server/seed.json); "Continue as guest" goes on signed out.
 * Both return to a freshly loaded home screen.
 */
class ActWelCome : BaseActivity() {

    private lateinit var _binding: ActWelcomeBinding

    override fun setLayout(): View = _binding.root

    override fun initView() {
        _binding = ActWelcomeBinding.inflate(layoutInflater)
        _binding.btnSignIn.setSafeOnClickListener {
            // All three keys are written together, and Utils.setInvalidToken clears exactly these
            // three.
            SharePreference.setBooleanPref(this, "isLogin", true)
            SharePreference.setStringPref(this, "token", DEMO_TOKEN)
            SharePreference.setStringPref(this, "userid", DEMO_USER_ID)
            openHome()
        }
        _binding.btnGuest.setSafeOnClickListener {
            openHome()
        }
    }

    private fun openHome() {
        // CLEAR_TASK with NEW_TASK drops every activity in the task, so the home screen builds
        // anew with the session just stored instead of resuming an older one. finish() also ends
        // this screen.
        startActivity(Intent(this, ActMain::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
        finish()
    }

    companion object {
        const val DEMO_USER_ID = "1"
        const val DEMO_TOKEN = "demo-token"
    }
}
