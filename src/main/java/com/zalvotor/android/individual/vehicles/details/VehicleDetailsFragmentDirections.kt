/*
 * Builds the navigation actions that lead away from the vehicle details screen. Each nested data
 * class pairs a fixed action id with the arguments that destination needs, and the companion
 * functions are the entry points callers use to create them. Reading `arguments` fills a new
 * Bundle each time: strings go under keys equal to their property names, and the one object
 * argument goes in as Parcelable or Serializable, depending on its class. The receiving side must
 * read the same key names.
 */
package com.zalvotor.android.individual.vehicles.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.VehicleAuthorizationAction
import com.zalvotor.android.data.model.VehicleInfo
import com.zalvotor.android.individual.R
import java.io.Serializable

class VehicleDetailsFragmentDirections {
  /**
   * Being a data class, two instances with equal service name, vehicle id and service compare
   * equal and share a hashCode.
   */
  public data class NextRenewVehicleRegistration(
    public val serviceName: String,
    public val vehicleId: String,
    public val individualService: IndividualService
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.next_renew_vehicle_registration

    public override val arguments: Bundle
      get() {
        // A new Bundle is made on every read, so changing one returned bundle does not affect
        // later reads.
        val result = Bundle()
        result.putString("serviceName", this.serviceName)
        result.putString("vehicleId", this.vehicleId)
        // The check runs on the declared class, not on the runtime instance. Parcelable wins when
        // a class implements both interfaces. If it implements neither, the exception is thrown
        // when `arguments` is read, not when the action is built.
        if (Parcelable::class.java.isAssignableFrom(IndividualService::class.java)) {
          result.putParcelable("individualService", this.individualService as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(IndividualService::class.java)) {
          result.putSerializable("individualService", this.individualService as Serializable)
        } else {
          throw UnsupportedOperationException("${IndividualService::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public data class NextVehicleAuthorization(
    public val serviceName: String,
    public val vehicleInfo: VehicleInfo
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.next_vehicle_authorization

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("serviceName", this.serviceName)
        // Same choice for VehicleInfo: Parcelable first, then Serializable, otherwise an exception
        // on read.
        if (Parcelable::class.java.isAssignableFrom(VehicleInfo::class.java)) {
          result.putParcelable("vehicleInfo", this.vehicleInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VehicleInfo::class.java)) {
          result.putSerializable("vehicleInfo", this.vehicleInfo as Serializable)
        } else {
          throw UnsupportedOperationException("${VehicleInfo::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public data class NextViewVehicleAuthorization(
    public val serviceName: String,
    public val vehicleAuthorizationId: String,
    public val vehicleId: String,
    public val ownerId: String,
    public val vehicleAuthorizationAction: VehicleAuthorizationAction
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.next_view_vehicle_authorization

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("serviceName", this.serviceName)
        result.putString("vehicleAuthorizationId", this.vehicleAuthorizationId)
        result.putString("vehicleId", this.vehicleId)
        result.putString("ownerId", this.ownerId)
        // The action enum or class is stored last, after the four string ids. It goes through the
        // same Parcelable-then-Serializable check.
        if (Parcelable::class.java.isAssignableFrom(VehicleAuthorizationAction::class.java)) {
          result.putParcelable("vehicleAuthorizationAction", this.vehicleAuthorizationAction as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VehicleAuthorizationAction::class.java))
            {
          result.putSerializable("vehicleAuthorizationAction", this.vehicleAuthorizationAction as
              Serializable)
        } else {
          throw UnsupportedOperationException("${VehicleAuthorizationAction::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * `serviceName` defaults to a single space and comes before required parameters. A caller who
     * omits it must pass the later arguments by name.
     */
    public fun nextRenewVehicleRegistration(
      serviceName: String = " ",
      vehicleId: String,
      individualService: IndividualService
    ): NavDirections = NextRenewVehicleRegistration(serviceName, vehicleId, individualService)

    public fun nextVehicleAuthorization(serviceName: String = " ", vehicleInfo: VehicleInfo):
        NavDirections = NextVehicleAuthorization(serviceName, vehicleInfo)

    /**
     * The return type is the NavDirections interface, so callers only see the action id and
     * bundle, not the concrete data class.
     */
    public fun nextViewVehicleAuthorization(
      serviceName: String = " ",
      vehicleAuthorizationId: String,
      vehicleId: String,
      ownerId: String,
      vehicleAuthorizationAction: VehicleAuthorizationAction
    ): NavDirections = NextViewVehicleAuthorization(serviceName, vehicleAuthorizationId, vehicleId,
        ownerId, vehicleAuthorizationAction)
  }
}
