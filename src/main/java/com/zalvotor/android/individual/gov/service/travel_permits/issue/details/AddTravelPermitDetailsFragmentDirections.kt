/*
 * Describes the two navigation actions that leave the travel permit details screen: one to a
 * more-information destination and one to the review step. Each action is a data class holding its
 * single argument and building a fresh Bundle every time arguments is read. The companion exposes
 * factory functions that return them as NavDirections.
 */
package com.zalvotor.android.individual.gov.service.travel_permits.issue.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.TravelPermitCreationDetails
import com.zalvotor.android.individual.R
import java.io.Serializable

/**
 * Never instantiated; the private constructor leaves only the nested classes and the companion
 * factories for use.
 */
class AddTravelPermitDetailsFragmentDirections private constructor() {
    data class MoreInformation(val moreInformation: com.zalvotor.android.individual.common.more_information.MoreInformation) : NavDirections {
        override val actionId: Int get() = R.id.more_information

        /**
         * Stores moreInformation under the "moreInformation" key as Parcelable or Serializable,
         * depending on what its class implements, and throws UnsupportedOperationException if it
         * is neither.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(com.zalvotor.android.individual.common.more_information.MoreInformation::class.java)) {
                putParcelable("moreInformation", this@MoreInformation.moreInformation as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(com.zalvotor.android.individual.common.more_information.MoreInformation::class.java)) {
                putSerializable("moreInformation", this@MoreInformation.moreInformation as Serializable)
            } else {
                throw UnsupportedOperationException(com.zalvotor.android.individual.common.more_information.MoreInformation::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    /**
     * Carries the filled-in permit details to the next_review destination under the
     * "travelPermitDetails" key, using the same Parcelable-then-Serializable choice as
     * MoreInformation.
     */
    data class NextReview(val travelPermitDetails: TravelPermitCreationDetails) : NavDirections {
        override val actionId: Int get() = R.id.next_review

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(TravelPermitCreationDetails::class.java)) {
                putParcelable("travelPermitDetails", this@NextReview.travelPermitDetails as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TravelPermitCreationDetails::class.java)) {
                putSerializable("travelPermitDetails", this@NextReview.travelPermitDetails as Serializable)
            } else {
                throw UnsupportedOperationException(TravelPermitCreationDetails::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    companion object {
        /**
         * Both factories return the NavDirections interface, so callers can pass the result
         * straight to navigation without naming the nested classes.
         */
        fun moreInformation(moreInformation: com.zalvotor.android.individual.common.more_information.MoreInformation): NavDirections = MoreInformation(moreInformation)

        fun nextReview(travelPermitDetails: TravelPermitCreationDetails): NavDirections = NextReview(travelPermitDetails)
    }
}
