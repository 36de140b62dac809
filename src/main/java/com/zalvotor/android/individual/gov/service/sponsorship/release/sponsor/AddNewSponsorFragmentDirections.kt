/*
 * Builds the two navigation actions that leave the add-new-sponsor screen: one to more-information
 * carrying a MoreInformation value, and one to next-review carrying a SamisId and a PersonDetails.
 * Each action pairs a resource action id with an arguments Bundle that is rebuilt on every read.
 * Each value is stored as Parcelable if its declared class implements it, otherwise as
 * Serializable, and otherwise UnsupportedOperationException is thrown. Callers get actions through
 * the companion factory functions.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.release.sponsor

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.model.SamisId
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import java.io.Serializable

/**
 * The private constructor means this type serves only as a namespace for the action classes and
 * their factories.
 */
class AddNewSponsorFragmentDirections private constructor() {
    data class MoreInformationAction(
        val moreInformation: MoreInformation
    ) : NavDirections {
        override val actionId: Int = R.id.more_information

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(MoreInformation::class.java)) {
                    // Parcelable takes precedence over Serializable, and the key written here must
                    // match the argument name that the destination reads.
                    result.putParcelable("moreInformation", this.moreInformation as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MoreInformation::class.java)) {
                    result.putSerializable("moreInformation", this.moreInformation as Serializable)
                } else {
                    throw UnsupportedOperationException(
                            MoreInformation::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun toString(): String = "MoreInformation(moreInformation=$moreInformation)"
    }

    data class NextReviewAction(
        val samisId: SamisId,
        val person: PersonDetails
    ) : NavDirections {
        override val actionId: Int = R.id.next_review

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // Both values go into one Bundle, so if SamisId fails the interface check, the
                // exception is thrown before person is written.
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(SamisId::class.java)) {
                    result.putParcelable("samisId", this.samisId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SamisId::class.java)) {
                    result.putSerializable("samisId", this.samisId as Serializable)
                } else {
                    throw UnsupportedOperationException(
                            SamisId::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(PersonDetails::class.java)) {
                    // This uses the key "person", the same key that AddNewSponsorFragmentArgs uses
                    // for its PersonDetails.
                    result.putParcelable("person", this.person as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PersonDetails::class.java)) {
                    result.putSerializable("person", this.person as Serializable)
                } else {
                    throw UnsupportedOperationException(
                            PersonDetails::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        /**
         * toString names the action without its Action suffix and lists both values.
         */
        override fun toString(): String = "NextReview(samisId=$samisId, person=$person)"
    }

    companion object {
        fun moreInformation(moreInformation: MoreInformation): NavDirections =
                AddNewSponsorFragmentDirections.MoreInformationAction(moreInformation)

        /**
         * The action is returned typed as NavDirections, so callers see only actionId and
         * arguments.
         */
        fun nextReview(samisId: SamisId, person: PersonDetails): NavDirections =
                AddNewSponsorFragmentDirections.NextReviewAction(samisId, person)
    }
}
