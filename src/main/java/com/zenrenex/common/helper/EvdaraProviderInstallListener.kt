/*
 * Handles the outcome of a security provider install on behalf of one activity, set beforehand
 * through initialize. On failure it first offers the Play services error dialog when the error is
 * user-resolvable. Otherwise, or when that dialog is cancelled, it warns that the connection is
 * insecure. With no activity set, every failure path shows nothing.
 */
package com.zenrenex.common.helper

import android.app.Activity
import android.content.Intent
import com.evdara.android.common.R
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.security.ProviderInstaller
import com.zenrenex.common.extensions.showPopupDialog
import com.zenrenex.common.view.adapter2.Resource

class EvdaraProviderInstallListener : ProviderInstaller.ProviderInstallListener {
    /**
     * Stays null until initialize runs, and each dialog call is guarded on it.
     */
    var activity: Activity? = null

    override fun onProviderInstalled() {

    }

    override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {
        val availability = GoogleApiAvailability.getInstance()
        // A resolvable error with no activity set shows no dialog at all.
        if (availability.isUserResolvableError(errorCode)) {
            activity?.let {
                availability.showErrorDialogFragment(
                    it,
                    errorCode,
                    EvdaraProviderInstaller.ERROR_DIALOG_REQUEST_CODE
                ) {
                    // Passed as the dialog's cancel listener, so dismissing the Play services
                    // dialog still leads to the insecure-connection warning.
                    showInsecureConnectionDialog()
                }
            }
        } else {
            showInsecureConnectionDialog()
        }
    }

    fun initialize(callerActivity: Activity) {
        this.activity = callerActivity
    }

    private fun showInsecureConnectionDialog() {
        activity?.let {
            // The action finishes the activity, letting the user leave rather than continue over
            // an unpatched provider.
            it.showPopupDialog(
                title = Resource.TextId(R.string.insecure_connection_title),
                message = Resource.TextId(R.string.insecure_connection_message),
                positiveButtonText = Resource.TextId(R.string.exit_label),
                negativeButtonText = Resource.TextId(R.string.continue_label),
                action = {
                    it.finish()
                }
            )
        }
    }
}
