/*
 * Holds the vehicleId navigation argument for the vehicle details screen and converts it to and
 * from a Bundle under the key "vehicleId". fromBundle needs that key to be present with a non-null
 * value and throws IllegalArgumentException otherwise.
 */
package com.zalvotor.android.individual.vehicles.details

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class VehicleDetailsFragmentArgs(
    val vehicleId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("vehicleId", this.vehicleId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VehicleDetailsFragmentArgs {
            // Sets the class loader this class was loaded with before values are read from the
            // bundle.
            bundle.setClassLoader(VehicleDetailsFragmentArgs::class.java.classLoader)
            val __vehicleId : String?
            if (bundle.containsKey("vehicleId")) {
                __vehicleId = bundle.getString("vehicleId")
                if (__vehicleId == null) {
                    throw IllegalArgumentException("Argument \"vehicleId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue")
            }
            return VehicleDetailsFragmentArgs(vehicleId = __vehicleId)
        }
    }
}
