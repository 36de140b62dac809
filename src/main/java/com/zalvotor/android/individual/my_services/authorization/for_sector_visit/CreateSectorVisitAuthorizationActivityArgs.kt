/*
 * Carries the serviceName navigation argument for the create-sector-visit-authorization activity,
 * turning it into a Bundle and back under the key "serviceName".
 */
package com.zalvotor.android.individual.my_services.authorization.for_sector_visit

import android.os.Bundle
import androidx.navigation.NavArgs

data class CreateSectorVisitAuthorizationActivityArgs(
    val serviceName: String = " "
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("serviceName", this.serviceName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateSectorVisitAuthorizationActivityArgs {
            // The class loader is set before any read, so that values unparcelled from this bundle
            // resolve against this class's loader.
            bundle.classLoader = CreateSectorVisitAuthorizationActivityArgs::class.java.classLoader
            val __serviceName : String
            if (bundle.containsKey("serviceName")) {
                // If the key is present but holds null, this throws IllegalArgumentException. Only
                // a missing key falls back to the single-space default.
                __serviceName = bundle.getString("serviceName") ?: throw IllegalArgumentException("Argument \"serviceName\" is marked as non-null but was passed a null value.")
            } else {
                __serviceName = " "
            }
            return CreateSectorVisitAuthorizationActivityArgs(__serviceName)
        }
    }
}
