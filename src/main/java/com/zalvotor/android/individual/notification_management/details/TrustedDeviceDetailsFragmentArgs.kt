/*
 * Moves the one required deviceNumber argument between a navigation Bundle and a typed value.
 * toBundle writes it under the key "deviceNumber", and fromBundle reads it back from that same
 * key.
 */
package com.zalvotor.android.individual.notification_management.details

import android.os.Bundle
import androidx.navigation.NavArgs

data class TrustedDeviceDetailsFragmentArgs(
    val deviceNumber: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("deviceNumber", this.deviceNumber)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TrustedDeviceDetailsFragmentArgs {
            // Sets the class loader before any read, so that parcelled contents of the bundle can
            // be unpacked.
            bundle.classLoader = TrustedDeviceDetailsFragmentArgs::class.java.classLoader
            val __deviceNumber : String?
            if (bundle.containsKey("deviceNumber")) {
                __deviceNumber = bundle.getString("deviceNumber")
                if (__deviceNumber == null) {
                    throw IllegalArgumentException("Argument \"deviceNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceNumber\" is missing and does not have an android:defaultValue")
            }
            return TrustedDeviceDetailsFragmentArgs(__deviceNumber)
        }
    }
}
