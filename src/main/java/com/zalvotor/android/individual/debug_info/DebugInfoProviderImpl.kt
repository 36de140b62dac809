/*
 * Reads identifiers from the default Firebase app's options and prefixes each with a readable
 * label.
 */
package com.zalvotor.android.individual.debug_info

import android.content.Context
import com.google.firebase.FirebaseApp

class DebugInfoProviderImpl(context: Context) : DebugInfoProvider {

    override fun pushNotificationAppId(): String {
        // getInstance throws IllegalStateException if the default Firebase app has not been
        // initialized.
        val firebaseApp = FirebaseApp.getInstance()
        return "Firebase App ID: ${firebaseApp.options.applicationId}"
    }

    override fun pushNotificationProjectId(): String {
        val firebaseApp = FirebaseApp.getInstance()
        return "Firebase Project ID: ${firebaseApp.options.projectId}"
    }
}
