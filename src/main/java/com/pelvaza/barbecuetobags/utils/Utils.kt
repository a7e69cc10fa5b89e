/*
 * App-wide helpers for login state, price text, one progress dialog, alerts and resetting the
 * session. The progress dialog lives in a single process-wide slot: showLoadingProgress fills it
 * and dismissLoadingProgress empties it, so calls must pair up across screens. setInvalidToken
 * clears the same keys that sign-in writes and sends the user to the welcome screen.
 */
package com.pelvaza.barbecuetobags.utils

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.widget.ProgressBar
import com.pelvaza.barbecuetobags.R
import com.pelvaza.barbecuetobags.ui.authentication.ActWelCome
import java.util.Locale

object Utils {

    /**
     * One progress dialog for all calls: a call made while it shows adds none, and the first
     * dismissal closes it.
     */
    private var progressDialog: Dialog? = null

    fun isLogin(context: Context): Boolean = SharePreference.getBooleanPref(context, "isLogin")

    /**
     * "12.5" gives "12.50"; text that is not a number is shown as it is.
     */
    fun getPrice(price: String): String {
        // Locale.US keeps a dot as the separator whatever the device locale. For example, "135"
        // gives "135.00", and "free" stays "free".
        return price.toDoubleOrNull()?.let { String.format(Locale.US, "%.2f", it) } ?: price
    }

    fun showLoadingProgress(activity: Activity) {
        if (progressDialog?.isShowing == true) return
        // The dialog cannot be cancelled, so only dismissLoadingProgress closes it, and it holds
        // the activity passed here until then.
        progressDialog = Dialog(activity).apply {
            setContentView(ProgressBar(activity))
            setCancelable(false)
            show()
        }
    }

    /**
     * When no dialog is held, this only leaves the slot null.
     */
    fun dismissLoadingProgress() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    /**
     * Error and success alerts look identical: the app name as title and one OK button that
     * dismisses the alert.
     */
    fun errorAlert(activity: Activity, message: String) {
        alert(activity, message)
    }

    fun successAlert(activity: Activity, message: String) {
        alert(activity, message)
    }

    private fun alert(activity: Activity, message: String) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.app_name)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * The server no longer takes the stored session: it is cleared and the user starts again at
     * the welcome screen.
     */
    fun setInvalidToken(activity: Activity) {
        SharePreference.setBooleanPref(activity, "isLogin", false)
        SharePreference.setStringPref(activity, "token", "")
        SharePreference.setStringPref(activity, "userid", "")
        openWelcomeScreen(activity)
        // Called after the welcome screen is started, this closes this activity and those below it
        // in the task, so back cannot return to signed-in screens.
        activity.finishAffinity()
    }

    fun openWelcomeScreen(activity: Activity) {
        activity.startActivity(Intent(activity, ActWelCome::class.java))
    }
}
