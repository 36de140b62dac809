/*
 * Builds the navigation actions this screen can trigger, each as a NavDirections value that pairs
 * an action id with an argument Bundle. Callers reach them only through the companion's factory
 * functions, since the class and its action types are private. The Bundle is rebuilt on every read
 * of arguments. Object arguments go in as Parcelable or as Serializable, depending on a runtime
 * check on their class, and a class that is neither makes that read throw.
 */
package com.zalvotor.android.individual.vehicles

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.DisputeSummary
import com.zalvotor.android.data.model.TrafficViolationSummary
import com.zalvotor.android.data.model.VehicleAuthorizationAction
import com.zalvotor.android.individual.R
import java.io.Serializable

/**
 * Never instantiated: the constructor is private and every entry point is in the companion.
 */
class MyVehiclesAndViolationsFragmentDirections private constructor() {
  /**
   * A data class, so two actions with equal arguments compare equal.
   */
  private data class NextVehicleDetails(
    public val vehicleId: String
  ) : NavDirections {
    public override val actionId: Int get() = R.id.next_vehicle_details

    /**
     * The key strings are the argument names, so each must stay in step with the name the
     * destination reads.
     */
    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("vehicleId", this.vehicleId)
      return result
    }
  }

  private data class NextDetails(
    public val violationId: String,
    public val violationSummary: TrafficViolationSummary?,
    public val disputeSummary: DisputeSummary?
  ) : NavDirections {
    public override val actionId: Int get() = R.id.next_details

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("violationId", this.violationId)
      // The check is on the class, not the value, so a null summary still goes in as a null under
      // the chosen type; the nullable cast keeps null allowed.
      if (Parcelable::class.java.isAssignableFrom(TrafficViolationSummary::class.java)) {
        result.putParcelable("violationSummary", this.violationSummary as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(TrafficViolationSummary::class.java)) {
        result.putSerializable("violationSummary", this.violationSummary as Serializable?)
      } else {
        // Thrown when arguments is read, not when the action is created.
        throw UnsupportedOperationException(TrafficViolationSummary::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(DisputeSummary::class.java)) {
        result.putParcelable("disputeSummary", this.disputeSummary as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(DisputeSummary::class.java)) {
        result.putSerializable("disputeSummary", this.disputeSummary as Serializable?)
      } else {
        throw UnsupportedOperationException(DisputeSummary::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class NextVehicleCoOwnerAuthorization(
    public val coOwnerAuthorizationId: String
  ) : NavDirections {
    public override val actionId: Int get() = R.id.next_vehicle_co_owner_authorization

    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("coOwnerAuthorizationId", this.coOwnerAuthorizationId)
      return result
    }
  }

  private data class NextViewVehicleAuthorization(
    public val serviceName: String,
    public val vehicleAuthorizationId: String,
    public val vehicleId: String,
    public val ownerId: String,
    public val vehicleAuthorizationAction: VehicleAuthorizationAction
  ) : NavDirections {
    public override val actionId: Int get() = R.id.next_view_vehicle_authorization

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("serviceName", this.serviceName)
      result.putString("vehicleAuthorizationId", this.vehicleAuthorizationId)
      result.putString("vehicleId", this.vehicleId)
      result.putString("ownerId", this.ownerId)
      // The action is not nullable, so the cast has no question mark. An enum fails this check but
      // passes the Serializable one below, since every Kotlin enum is a java.lang.Enum, which is
      // Serializable.
      if (Parcelable::class.java.isAssignableFrom(VehicleAuthorizationAction::class.java)) {
        result.putParcelable("vehicleAuthorizationAction", this.vehicleAuthorizationAction as
            Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(VehicleAuthorizationAction::class.java))
          {
        result.putSerializable("vehicleAuthorizationAction", this.vehicleAuthorizationAction as
            Serializable)
      } else {
        throw UnsupportedOperationException(VehicleAuthorizationAction::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  public companion object {
    public fun nextVehicleDetails(vehicleId: String): NavDirections = NextVehicleDetails(vehicleId)

    /**
     * Carries only the action id, with an empty argument Bundle.
     */
    public fun nextPaidViolations(): NavDirections = ActionOnlyNavDirections(R.id.next_paid_violations)

    public fun nextDetails(
      violationId: String,
      violationSummary: TrafficViolationSummary?,
      disputeSummary: DisputeSummary?
    ): NavDirections = NextDetails(violationId, violationSummary, disputeSummary)

    public fun nextVehicleCoOwnerAuthorization(coOwnerAuthorizationId: String): NavDirections =
        NextVehicleCoOwnerAuthorization(coOwnerAuthorizationId)

    /**
     * serviceName has a default but comes first, so a caller can skip it only by naming the later
     * arguments.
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
