/*
 * Builds the two navigation requests that the release review screen can issue. moreInformation
 * wraps a MoreInformation value in a private NavDirections that builds a new Bundle on each read,
 * while nextOtp carries only its action id and no arguments.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.release.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import java.io.Serializable

class ReviewSponsorshipReleaseFragmentDirections private constructor() {
  private class MoreInformationAction(
    val moreInformation: MoreInformation
  ) : NavDirections {
    override val actionId: Int get() = R.id.more_information

    override val arguments: Bundle get() {
      val result = Bundle()
      // Parcelable is tried before Serializable, so the value is stored under "moreInformation" in
      // whichever form its type supports. A type with neither throws on every read of arguments.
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

    /**
     * Two requests are equal when their MoreInformation values are equal, which matches hashCode
     * using that value alone.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is MoreInformationAction) return false
      if (moreInformation != other.moreInformation) return false
      return true
    }

    override fun hashCode(): Int {
      var result = moreInformation.hashCode()
      return result
    }

    override fun toString(): String {
      return "MoreInformation(moreInformation=$moreInformation)"
    }
  }

  companion object {
    fun moreInformation(moreInformation: MoreInformation): NavDirections =
        MoreInformationAction(moreInformation)

    fun nextOtp(): NavDirections = ActionOnlyNavDirections(R.id.next_otp)
  }
}
