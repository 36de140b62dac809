/*
 * Carries the navigation arguments for the service authorization details screen and converts them
 * to and from a Bundle. toBundle writes all three keys. fromBundle reads them back, requires
 * authorizationId to be present and non-null, and falls back to the constructor defaults for the
 * other two when their keys are absent.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.details

import android.os.Bundle
import androidx.navigation.NavArgs

data class ServiceAuthorizationDetailsActivityArgs(
    val authorizationId: String,
    val authorizationType: Int = 0,
    val serviceName: String = " "
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("authorizationId", this.authorizationId)
        result.putInt("authorizationType", this.authorizationType)
        result.putString("serviceName", this.serviceName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ServiceAuthorizationDetailsActivityArgs {
            bundle.classLoader = ServiceAuthorizationDetailsActivityArgs::class.java.classLoader
            val __authorizationId : String?
            if (bundle.containsKey("authorizationId")) {
                __authorizationId = bundle.getString("authorizationId")
                if (__authorizationId == null) {
                    throw IllegalArgumentException("Argument \"authorizationId\" is marked as non-null but was passed a null value.")
                }
            } else {
                // authorizationId has no default, so a bundle without it cannot build the args and
                // throws instead.
                throw IllegalArgumentException("Required argument \"authorizationId\" is missing and does not have an android:defaultValue")
            }
            val __authorizationType : Int
            if (bundle.containsKey("authorizationType")) {
                // getInt returns a primitive, so no null check is needed, and a missing key takes
                // 0, the same as the constructor default.
                __authorizationType = bundle.getInt("authorizationType")
            } else {
                __authorizationType = 0
            }
            val __serviceName : String?
            if (bundle.containsKey("serviceName")) {
                __serviceName = bundle.getString("serviceName")
                // As with authorizationId, a present key holding null is an error rather than a
                // reason to use the default.
                if (__serviceName == null) {
                    throw IllegalArgumentException("Argument \"serviceName\" is marked as non-null but was passed a null value.")
                }
            } else {
                __serviceName = " "
            }
            return ServiceAuthorizationDetailsActivityArgs(__authorizationId, __authorizationType, __serviceName)
        }
    }
}
