/*
 * Carries the review screen's VehicleAuthorizationDetails argument to and from a Bundle under the
 * key "vehicleAuthorizationDetails". toBundle writes the value as Parcelable or Serializable, and
 * fromBundle reads the same key back, so both must keep the same key string. fromBundle throws
 * IllegalArgumentException when the key is missing or holds null, so every instance it returns
 * holds a value.
 */
package com.zalvotor.android.individual.vehicles.authorization.issue.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.VehicleAuthorizationDetails
import java.io.Serializable

data class ReviewVehicleAuthorizationFragmentArgs(
  val vehicleAuthorizationDetails: VehicleAuthorizationDetails
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tried before Serializable, so a type implementing both goes through
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(VehicleAuthorizationDetails::class.java)) {
      result.putParcelable("vehicleAuthorizationDetails",
          this.vehicleAuthorizationDetails as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(VehicleAuthorizationDetails::class.java)) {
      result.putSerializable("vehicleAuthorizationDetails",
          this.vehicleAuthorizationDetails as Serializable)
    } else {
      throw UnsupportedOperationException(VehicleAuthorizationDetails::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReviewVehicleAuthorizationFragmentArgs {
      // Setting the class loader to this class's loader lets the Bundle find the details class
      // when it unparcels the stored value.
      bundle.classLoader = ReviewVehicleAuthorizationFragmentArgs::class.java.classLoader
      val __vehicleAuthorizationDetails : VehicleAuthorizationDetails?
      if (bundle.containsKey("vehicleAuthorizationDetails")) {
        // Both storage forms are read back with the same get call and cast, so this test only
        // rejects a type that is neither Parcelable nor Serializable.
        if (Parcelable::class.java.isAssignableFrom(VehicleAuthorizationDetails::class.java) ||
            Serializable::class.java.isAssignableFrom(VehicleAuthorizationDetails::class.java)) {
          __vehicleAuthorizationDetails =
            bundle.get("vehicleAuthorizationDetails") as VehicleAuthorizationDetails?
        } else {
          throw UnsupportedOperationException(VehicleAuthorizationDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present with a null value passes the containsKey check, so null has to be
        // caught here on its own.
        if (__vehicleAuthorizationDetails == null) {
          throw IllegalArgumentException("Argument \"vehicleAuthorizationDetails\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"vehicleAuthorizationDetails\" is missing and does not have an android:defaultValue")
      }
      return ReviewVehicleAuthorizationFragmentArgs(__vehicleAuthorizationDetails)
    }
  }
}
