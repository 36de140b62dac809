/*
 * Carries the single serviceName navigation argument for the create-service-authorization screen
 * and converts it to and from a Bundle. fromBundle reads back what toBundle writes, so both must
 * use the same key.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service

import android.os.Bundle
import androidx.navigation.NavArgs

data class CreateServiceAuthorizationActivityArgs(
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
        fun fromBundle(bundle: Bundle): CreateServiceAuthorizationActivityArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = CreateServiceAuthorizationActivityArgs::class.java.classLoader
            val __serviceName : String?
            if (bundle.containsKey("serviceName")) {
                __serviceName = bundle.getString("serviceName")
                // A missing key falls back to the constructor default, but a key that is present
                // with a null value is rejected.
                if (__serviceName == null) {
                    throw IllegalArgumentException("Argument \"serviceName\" is marked as non-null but was passed a null value.")
                }
            } else {
                __serviceName = " "
            }
            return CreateServiceAuthorizationActivityArgs(__serviceName)
        }
    }
}
