/*
 * Carries the single required requestId navigation argument in and out of a Bundle. fromBundle
 * reads and checks it, and toBundle writes it back under the same "requestId" key, so the two
 * round-trip.
 */
package com.zalvotor.android.individual.my_services.profile.labour_importation.details

import android.os.Bundle
import androidx.navigation.NavArgs

data class LabourImportationRequestFragmentArgs(
    val requestId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LabourImportationRequestFragmentArgs {
            // Setting the class loader lets the bundle unpack values that use this app's classes.
            bundle.setClassLoader(LabourImportationRequestFragmentArgs::class.java.classLoader)
            val __requestId : String?
            if (bundle.containsKey("requestId")) {
                __requestId = bundle.getString("requestId")
                // A key that is present but holds null is rejected just like a missing key, so
                // every instance built here has a non-null requestId.
                if (__requestId == null) {
                    throw IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue")
            }
            return LabourImportationRequestFragmentArgs(__requestId)
        }
    }

    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        __outBundle.putString("requestId", this.requestId)
        return __outBundle
    }
}
