/*
 * Builds the navigation action from the authorization details step to the review step, carrying
 * the VehicleAuthorizationDetails collected there. Callers can obtain it only through nextReview,
 * because the outer class cannot be instantiated and the NavDirections implementation is private.
 * The navigation component then reads actionId and arguments from the returned object.
 */
package com.zalvotor.android.individual.vehicles.authorization.issue.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.VehicleAuthorizationDetails
import com.zalvotor.android.individual.R
import java.io.Serializable

class AddVehicleAuthorizationDetailsFragmentDirections private constructor() {
    private data class NextReview(val vehicleAuthorizationDetails: VehicleAuthorizationDetails) :
        NavDirections {
        /**
         * Navigating with this id requires a matching action in the navigation graph.
         */
        override val actionId: Int get() = R.id.next_review

        /**
         * Builds a fresh Bundle on every access. It stores the details under
         * "vehicleAuthorizationDetails" as Parcelable when the type allows it, otherwise as
         * Serializable, and otherwise throws UnsupportedOperationException.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(VehicleAuthorizationDetails::class.java)) {
                result.putParcelable(
                    "vehicleAuthorizationDetails",
                    this.vehicleAuthorizationDetails as Parcelable
                )
            } else {
                if (!Serializable::class.java.isAssignableFrom(VehicleAuthorizationDetails::class.java)) {
                    throw UnsupportedOperationException(VehicleAuthorizationDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                result.putSerializable(
                    "vehicleAuthorizationDetails",
                    this.vehicleAuthorizationDetails as Serializable
                )
            }

            return result
        }
    }

    companion object {
        fun nextReview(vehicleAuthorizationDetails: VehicleAuthorizationDetails): NavDirections =
            NextReview(vehicleAuthorizationDetails)
    }
}
