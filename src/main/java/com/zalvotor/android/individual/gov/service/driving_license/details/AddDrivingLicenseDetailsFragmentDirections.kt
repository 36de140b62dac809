/*
 * Builds the navigation directions that leave the driving license details screen. One action
 * carries the chosen renewal details forward, and the other carries extra information. Both
 * direction classes are private, so the companion factories are the only way to create them. Each
 * arguments getter builds a new Bundle on every read, trying Parcelable first, then Serializable,
 * and throwing for any other type.
 */
package com.zalvotor.android.individual.gov.service.driving_license.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import java.io.Serializable

class AddDrivingLicenseDetailsFragmentDirections {
  private data class Next(
    val renewalDetails: DriverLicenseDetails
  ) : NavDirections {
    override val actionId: Int get() = R.id.next

    /**
     * DriverLicenseDetails is Parcelable, so the first branch runs and stores the value under
     * "renewalDetails". The destination must read it back with that same key.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(DriverLicenseDetails::class.java)) {
        result.putParcelable("renewalDetails", this.renewalDetails)
      } else if (Serializable::class.java.isAssignableFrom(DriverLicenseDetails::class.java)) {
        result.putSerializable("renewalDetails", this.renewalDetails as Serializable)
      } else {
        throw UnsupportedOperationException(DriverLicenseDetails::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class NextMoreInfo(
    val moreInformation: MoreInformation
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_more_info

    /**
     * The value is stored under "moreInformation". A type that is neither Parcelable nor
     * Serializable throws when the arguments are read, not when the direction is created.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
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
    fun next(renewalDetails: DriverLicenseDetails): NavDirections = Next(renewalDetails)

    fun nextMoreInfo(moreInformation: MoreInformation): NavDirections =
        NextMoreInfo(moreInformation)
  }
}
