/*
 * Navigation directions that lead away from the extend visa details screen. Each data class pairs
 * one action id with a single argument and builds a new Bundle each time arguments is read.
 * Callers go through the companion functions, which return the plain NavDirections type.
 */
package com.zalvotor.android.individual.gov.service.visa.extend.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.VisaDetails
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import java.io.Serializable

class ExtendVisaDetailsFragmentDirections {
  data class Next(val visaDetails: VisaDetails) : NavDirections {
    override val actionId: Int get() = R.id.next

    override val arguments: Bundle get() {
      val result = Bundle()
      // Checks the declared class at runtime and prefers Parcelable over Serializable; if neither
      // applies, the exception surfaces only when arguments is read, not when Next is built.
      if (Parcelable::class.java.isAssignableFrom(VisaDetails::class.java)) {
        // The key must match the argument name the destination reads back.
        result.putParcelable("visaDetails", this.visaDetails as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(VisaDetails::class.java)) {
        result.putSerializable("visaDetails", this.visaDetails as Serializable)
      } else {
        throw UnsupportedOperationException(VisaDetails::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  data class NextMoreInfo(val moreInformation: MoreInformation) : NavDirections {
    override val actionId: Int get() = R.id.next_more_info

    override val arguments: Bundle get() {
      val result = Bundle()
      // Same packing rule as Next, under the key moreInformation for the more-information
      // destination.
      if (Parcelable::class.java.isAssignableFrom(MoreInformation::class.java)) {
        result.putParcelable("moreInformation", this.moreInformation as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MoreInformation::class.java)) {
        result.putSerializable("moreInformation", this.moreInformation as Serializable)
      } else {
        throw UnsupportedOperationException(MoreInformation::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun next(visaDetails: VisaDetails): NavDirections = Next(visaDetails)

    fun nextMoreInfo(moreInformation: MoreInformation): NavDirections =
        NextMoreInfo(moreInformation)
  }
}
