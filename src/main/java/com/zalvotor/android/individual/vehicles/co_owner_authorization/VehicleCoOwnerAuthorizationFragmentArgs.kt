/*
 * Navigation arguments holding one co-owner authorization id, written to and read from a Bundle
 * under the key "coOwnerAuthorizationId".
 */
package com.zalvotor.android.individual.vehicles.co_owner_authorization

import android.os.Bundle

import androidx.navigation.NavArgs

data class VehicleCoOwnerAuthorizationFragmentArgs(
        val coOwnerAuthorizationId: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("coOwnerAuthorizationId", this.coOwnerAuthorizationId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VehicleCoOwnerAuthorizationFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(VehicleCoOwnerAuthorizationFragmentArgs::class.java.classLoader)
            val __coOwnerAuthorizationId : String?
            if (bundle.containsKey("coOwnerAuthorizationId")) {
                __coOwnerAuthorizationId = bundle.getString("coOwnerAuthorizationId")
                if (__coOwnerAuthorizationId == null) {
                    throw IllegalArgumentException("Argument \"coOwnerAuthorizationId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"coOwnerAuthorizationId\" is missing and does not have an android:defaultValue")
            }
            return VehicleCoOwnerAuthorizationFragmentArgs(__coOwnerAuthorizationId)
        }
    }
}
