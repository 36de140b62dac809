/*
 * Abstracts asynchronous security-provider installation, with results reported through
 * ProviderInstaller's listener.
 */
package com.zenrenex.common.helper

import android.content.Context
import com.google.android.gms.security.ProviderInstaller

interface EvdaraProviderInstaller {
    fun installIfNeededAsync(context: Context, listener: ProviderInstaller.ProviderInstallListener)

    companion object {
        // The request code that tags the Play services error dialog shown by the listener.
        const val ERROR_DIALOG_REQUEST_CODE = 1
    }
}
