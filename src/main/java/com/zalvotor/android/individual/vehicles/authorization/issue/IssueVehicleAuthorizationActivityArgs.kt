/*
 * Converts the arguments for the vehicle authorization issuing screen to and from an Android
 * Bundle, using the keys "serviceName" and "vehicleInfo". toBundle and fromBundle mirror each
 * other: whether VehicleInfo implements Parcelable or Serializable decides how it is stored and
 * read back. fromBundle restores a missing serviceName to its single-space default. It rejects a
 * missing or null vehicleInfo with IllegalArgumentException.
 */
package com.zalvotor.android.individual.vehicles.authorization.issue

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.VehicleInfo
import java.io.Serializable

data class IssueVehicleAuthorizationActivityArgs(
    val serviceName: String = " ",
    val vehicleInfo: VehicleInfo
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("serviceName", this.serviceName)
        // The branch depends only on VehicleInfo's class hierarchy, not on the instance, so every
        // call takes the same path. Parcelable wins when both interfaces are implemented.
        if (Parcelable::class.java.isAssignableFrom(VehicleInfo::class.java)) {
            result.putParcelable("vehicleInfo", this.vehicleInfo as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(VehicleInfo::class.java)) {
                throw UnsupportedOperationException(VehicleInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putSerializable("vehicleInfo", this.vehicleInfo as Serializable)
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IssueVehicleAuthorizationActivityArgs {
            // The Bundle needs this class loader to rebuild app-defined Parcelable classes when it
            // unparcels its contents.
            bundle.classLoader = IssueVehicleAuthorizationActivityArgs::class.java.classLoader
            val serviceName: String?
            if (bundle.containsKey("serviceName")) {
                serviceName = bundle.getString("serviceName")
                if (serviceName == null) {
                    throw IllegalArgumentException("Argument \"serviceName\" is marked as non-null but was passed a null value.")
                }
            } else {
                // An absent key falls back to the same single-space default as the constructor,
                // whereas a key that is present with a null value is rejected above.
                serviceName = " "
            }

            if (!bundle.containsKey("vehicleInfo")) {
                throw IllegalArgumentException("Required argument \"vehicleInfo\" is missing and does not have an android:defaultValue")
            } else {
                val vehicleInfo: VehicleInfo?
                if (!Parcelable::class.java.isAssignableFrom(VehicleInfo::class.java) && !Serializable::class.java.isAssignableFrom(
                        VehicleInfo::class.java
                    )
                ) {
                    throw UnsupportedOperationException(VehicleInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // The untyped get reads either stored form. A value of any other type would
                    // fail this cast with ClassCastException.
                    vehicleInfo = bundle.get("vehicleInfo") as VehicleInfo?
                    if (vehicleInfo == null) {
                        throw IllegalArgumentException("Argument \"vehicleInfo\" is marked as non-null but was passed a null value.")
                    } else {
                        return IssueVehicleAuthorizationActivityArgs(serviceName, vehicleInfo)
                    }
                }
            }
        }
    }
}
