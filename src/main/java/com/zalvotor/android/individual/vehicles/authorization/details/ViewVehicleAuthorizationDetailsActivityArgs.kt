/*
 * Converts the five navigation arguments of the authorization details screen between a Bundle and
 * a typed object. toBundle writes every field under its property name, and fromBundle reads them
 * back under the same keys, so the key strings in both must stay matched. fromBundle gives a
 * default only to serviceName; the other four keys must be present and non-null, or it throws
 * IllegalArgumentException. The activity builds one of these lazily from its intent extras and
 * reads vehicleAuthorizationId and vehicleId from it.
 */
package com.zalvotor.android.individual.vehicles.authorization.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.VehicleAuthorizationAction
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class ViewVehicleAuthorizationDetailsActivityArgs(
    val serviceName : String=" ",
    val vehicleAuthorizationId :String,
    val vehicleId :String,
    val ownerId :String,
val vehicleAuthorizationAction: VehicleAuthorizationAction
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("serviceName", this.serviceName)
        result.putString("vehicleAuthorizationId", this.vehicleAuthorizationId)
        result.putString("vehicleId", this.vehicleId)
        result.putString("ownerId", this.ownerId)
        // The check is made on the VehicleAuthorizationAction class, not on each value. A Kotlin
        // enum implements Serializable through java.lang.Enum, so an enum action takes the second
        // branch.
        if (Parcelable::class.java.isAssignableFrom(VehicleAuthorizationAction::class.java)) {
            result.putParcelable("vehicleAuthorizationAction", this.vehicleAuthorizationAction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VehicleAuthorizationAction::class.java)) {
            result.putSerializable("vehicleAuthorizationAction",
                    this.vehicleAuthorizationAction as Serializable)
        } else {
            throw UnsupportedOperationException(VehicleAuthorizationAction::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ViewVehicleAuthorizationDetailsActivityArgs {
            // Set before any read so that get can rebuild Parcelable or Serializable values whose
            // classes belong to this app.
            bundle.classLoader = ViewVehicleAuthorizationDetailsActivityArgs::class.java.classLoader
            val __serviceName : String
            if (bundle.containsKey("serviceName")) {
                __serviceName = bundle.getString("serviceName")
                        ?: throw IllegalArgumentException("Argument \"serviceName\" is marked as non-null but was passed a null value.")
            } else {
               // A missing key falls back to a single space, the same default as the constructor;
               // a key that is present but holds null still throws above.
               __serviceName = " "
            }
            val __vehicleAuthorizationId : String
            if (bundle.containsKey("vehicleAuthorizationId")) {
                 __vehicleAuthorizationId = bundle.getString("vehicleAuthorizationId")
                        ?: throw IllegalArgumentException("Argument \"vehicleAuthorizationId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"vehicleAuthorizationId\" is missing and does not have an android:defaultValue")
            }
            val __vehicleId : String
            // The activity treats a blank vehicleId as a received authorization, so such a caller
            // must still put this key, for example with an empty value; leaving the key out throws
            // here.
            if (bundle.containsKey("vehicleId")) {
                __vehicleId = bundle.getString("vehicleId") ?: throw IllegalArgumentException("Argument \"vehicleId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue")
            }

            val __ownerId :String
            if (bundle.containsKey("ownerId")) {
                __ownerId = bundle.getString("ownerId") ?: throw IllegalArgumentException("Argument \"ownerId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"ownerId\" is missing and does not have an android:defaultValue")
            }

            val __vehicleAuthorizationAction : VehicleAuthorizationAction
            if (bundle.containsKey("vehicleAuthorizationAction")) {
                if (!Parcelable::class.java.isAssignableFrom(VehicleAuthorizationAction::class.java) &&
                        !Serializable::class.java.isAssignableFrom(VehicleAuthorizationAction::class.java)) {
                    throw UnsupportedOperationException(VehicleAuthorizationAction::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                @Suppress("UNCHECKED_CAST")
                __vehicleAuthorizationAction = bundle.get("vehicleAuthorizationAction") as VehicleAuthorizationAction? ?: throw IllegalArgumentException("Argument \"vehicleAuthorizationAction\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"vehicleAuthorizationAction\" is missing and does not have an android:defaultValue")
            }
            // The arguments are passed by position, so their order must follow the constructor's
            // parameters.
            return ViewVehicleAuthorizationDetailsActivityArgs(__serviceName,__vehicleAuthorizationId ,__vehicleId,__ownerId,__vehicleAuthorizationAction)
        }
    }
}
