/*
 * Holds the arguments for the driving licence renewal screen and converts them to and from a
 * Bundle under the keys "drivingLicenseId" and "serviceName". fromBundle reads back what toBundle
 * writes and uses the constructor defaults when a key is absent.
 */
package com.zalvotor.android.individual.gov.service.driving_license

import android.os.Bundle
import androidx.navigation.NavArgs

data class RenewDriverLicenseActivityArgs(
    val drivingLicenseId: String? = null,
    val serviceName: String = " "
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("drivingLicenseId", this@RenewDriverLicenseActivityArgs.drivingLicenseId)
        putString("serviceName", this@RenewDriverLicenseActivityArgs.serviceName)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) : RenewDriverLicenseActivityArgs {
            // Sets this class's loader on the bundle before any value is read.
            bundle.setClassLoader(RenewDriverLicenseActivityArgs::class.java.classLoader)
            val __drivingLicenseId : String?
            if (bundle.containsKey("drivingLicenseId")) {
                __drivingLicenseId = bundle.getString("drivingLicenseId")
            } else {
                __drivingLicenseId  = null
            }
            // A missing serviceName key gives the default single space, but a key that is present
            // with a null value throws IllegalArgumentException.
            val __serviceName : String?
            if (bundle.containsKey("serviceName")) {
                __serviceName = bundle.getString("serviceName")
                if (__serviceName == null) {
                    throw IllegalArgumentException("Argument \"serviceName\" is marked as non-null but was passed a null value.")
                }
            } else {
                __serviceName = " "
            }
            return RenewDriverLicenseActivityArgs(__drivingLicenseId, __serviceName)
        }
    }
}
