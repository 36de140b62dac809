/*
 * Holds the single vehicleId navigation argument for the OTP cancel screen: toBundle writes it
 * under the "vehicleId" key and fromBundle reads it back, so both sides must keep the same key
 * string.
 */
package com.zalvotor.android.individual.vehicles.authorization.details.otp

import android.os.Bundle

import androidx.navigation.NavArgs

data class OtpCancelVehicleAuthorizationFragmentArgs(val vehicleId: String) : NavArgs {
    @Suppress("CHANGING_ARGUMENTS_EXECUTION_ORDER_FOR_NAMED_VARARGS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("vehicleId", this.vehicleId)
        return result
    }

    @SuppressWarnings("unchecked")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OtpCancelVehicleAuthorizationFragmentArgs {
            bundle.classLoader = OtpCancelVehicleAuthorizationFragmentArgs::class.java.classLoader
            val __vehicleId : String
            // Both a missing key and a key holding null throw IllegalArgumentException, so the
            // caller must always put a non-null vehicleId before navigating.
            if (bundle.containsKey("vehicleId")) {
                __vehicleId = bundle.getString("vehicleId") ?: throw IllegalArgumentException("Argument \"vehicleId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue")
            }
            return OtpCancelVehicleAuthorizationFragmentArgs(__vehicleId)
        }
    }
}
