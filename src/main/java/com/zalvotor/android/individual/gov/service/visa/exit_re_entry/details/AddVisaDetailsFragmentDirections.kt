/*
 * Builds the navigation actions that leave the add-visa-details screen. One goes to the next step
 * and carries the entered VisaDetails; the other goes to a more-information screen and carries a
 * MoreInformation. The outer class cannot be constructed, so callers use the companion factories,
 * and the navigation component reads actionId and arguments from the returned object.
 */
package com.zalvotor.android.individual.gov.service.visa.exit_re_entry.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.VisaDetails
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import java.io.Serializable

class AddVisaDetailsFragmentDirections private constructor() {
    data class Next(val visaDetails: VisaDetails) : NavDirections {
        override val actionId: Int get() = R.id.next

        /**
         * A new Bundle is built on each read. The value goes under "visaDetails" as a Parcelable
         * or a Serializable, depending on which interface the VisaDetails class implements. If it
         * implements neither, UnsupportedOperationException is thrown.
         */
        override val arguments: Bundle get() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(VisaDetails::class.java)) {
                putParcelable("visaDetails", this@Next.visaDetails as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(VisaDetails::class.java)) {
                putSerializable("visaDetails", this@Next.visaDetails as Serializable)
            } else {
                throw UnsupportedOperationException(VisaDetails::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    data class NextMoreInfo(val moreInformation: MoreInformation) : NavDirections {
        override val actionId: Int get() = R.id.next_more_info

        /**
         * Packs the value the same way as Next, but under the "moreInformation" key.
         */
        override val arguments: Bundle get() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(MoreInformation::class.java)) {
                putParcelable("moreInformation", this@NextMoreInfo.moreInformation as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MoreInformation::class.java)) {
                putSerializable("moreInformation", this@NextMoreInfo.moreInformation as Serializable)
            } else {
                throw UnsupportedOperationException(MoreInformation::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    companion object {
        /**
         * The factories return the NavDirections interface, so callers depend only on actionId and
         * arguments.
         */
        fun next(visaDetails: VisaDetails): NavDirections = Next(visaDetails)

        fun nextMoreInfo(moreInformation: MoreInformation): NavDirections =
                NextMoreInfo(moreInformation)
    }
}
