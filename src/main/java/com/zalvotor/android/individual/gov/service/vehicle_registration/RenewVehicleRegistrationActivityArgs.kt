/*
 * Carries three navigation arguments for the vehicle registration renewal screen and converts them
 * to and from a Bundle. toBundle writes serviceName and vehicleId as strings, and writes
 * individualService as a Parcelable or Serializable, whichever its class implements. fromBundle
 * reads the same keys back, so both methods must use identical key strings. Only serviceName is
 * optional and falls back to a single-space string; the other two must be present and non-null, or
 * fromBundle throws IllegalArgumentException.
 */
package com.zalvotor.android.individual.gov.service.vehicle_registration

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.IndividualService
import java.io.Serializable

data class RenewVehicleRegistrationActivityArgs(
  val serviceName: String = " ", 
  val vehicleId: String, 
  val individualService: IndividualService
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("serviceName", this.serviceName)
    result.putString("vehicleId", this.vehicleId)
    // Parcelable is checked before Serializable, so a type that implements both is stored as a
    // Parcelable; because the check is on the class, not the instance, every call takes the same
    // branch.
    if (Parcelable::class.java.isAssignableFrom(IndividualService::class.java)) {
      result.putParcelable("individualService", this.individualService as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(IndividualService::class.java)) {
      result.putSerializable("individualService", this.individualService as Serializable)
    } else {
      throw UnsupportedOperationException(IndividualService::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RenewVehicleRegistrationActivityArgs {
      // Setting the class loader lets the bundle unmarshal the stored IndividualService with this
      // app's classes.
      bundle.classLoader = RenewVehicleRegistrationActivityArgs::class.java.classLoader
      val __serviceName : String?
      if (bundle.containsKey("serviceName")) {
        __serviceName = bundle.getString("serviceName")
        // A key that is present but holds null is rejected instead of falling back to the default.
        if (__serviceName == null) {
          throw IllegalArgumentException("Argument \"serviceName\" is marked as non-null but was passed a null value.")
        }
      } else {
        __serviceName = " "
      }
      val __vehicleId : String?
      if (bundle.containsKey("vehicleId")) {
        __vehicleId = bundle.getString("vehicleId")
        if (__vehicleId == null) {
          throw IllegalArgumentException("Argument \"vehicleId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue")
      }
      val __individualService : IndividualService?
      if (bundle.containsKey("individualService")) {
        if (Parcelable::class.java.isAssignableFrom(IndividualService::class.java) ||
            Serializable::class.java.isAssignableFrom(IndividualService::class.java)) {
          // The untyped get is cast directly, so a value of another type stored under this key
          // fails with ClassCastException.
          __individualService = bundle.get("individualService") as IndividualService?
        } else {
          throw UnsupportedOperationException(IndividualService::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__individualService == null) {
          throw IllegalArgumentException("Argument \"individualService\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"individualService\" is missing and does not have an android:defaultValue")
      }
      return RenewVehicleRegistrationActivityArgs(__serviceName, __vehicleId, __individualService)
    }
  }
}
