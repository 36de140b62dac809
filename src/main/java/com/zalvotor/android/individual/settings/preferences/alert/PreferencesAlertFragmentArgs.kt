/*
 * Converts the single alerts navigation argument to and from a Bundle under the key alerts.
 * Writing picks Parcelable when PreferencesAlert implements it, otherwise Serializable, and throws
 * if neither applies. Reading restores the value and rejects a missing or null entry.
 */
package com.zalvotor.android.individual.settings.preferences.alert

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.individual.settings.preferences.PreferencesAlert
import java.io.Serializable

data class PreferencesAlertFragmentArgs(
    val alerts: PreferencesAlert
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both is stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(PreferencesAlert::class.java)) {
            result.putParcelable("alerts", this.alerts as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PreferencesAlert::class.java)) {
            result.putSerializable("alerts", this.alerts as Serializable)
        } else {
            throw UnsupportedOperationException(
                PreferencesAlert::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PreferencesAlertFragmentArgs {
            // The class loader is set before reading so the stored PreferencesAlert class can be
            // resolved when it is unparcelled.
            bundle.classLoader = PreferencesAlertFragmentArgs::class.java.classLoader
            val __alerts : PreferencesAlert?
            if (bundle.containsKey("alerts")) {
                if (Parcelable::class.java.isAssignableFrom(PreferencesAlert::class.java) ||
                    Serializable::class.java.isAssignableFrom(PreferencesAlert::class.java)) {
                    // Either storage form is read back through the generic get and then cast.
                    __alerts = bundle.get("alerts") as PreferencesAlert?
                } else {
                    throw UnsupportedOperationException(PreferencesAlert::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present with a null value is rejected just like a missing key,
                // which keeps alerts non-null.
                if (__alerts == null) {
                    throw IllegalArgumentException("Argument \"alerts\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"alerts\" is missing and does not have an android:defaultValue")
            }
            return PreferencesAlertFragmentArgs(__alerts)
        }
    }
}
