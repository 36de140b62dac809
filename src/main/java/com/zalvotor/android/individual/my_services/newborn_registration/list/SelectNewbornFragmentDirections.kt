/*
 * Builds the navigation directions that lead away from the newborn selection screen. One direction
 * carries a registration case id and a pending-children flag; the other hands over a
 * more-information object. Each companion factory returns a NavDirections whose actionId picks the
 * destination and whose arguments bundle is rebuilt every time it is read.
 */
package com.zalvotor.android.individual.my_services.newborn_registration.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import java.io.Serializable

class SelectNewbornFragmentDirections private constructor() {
  private data class NextAction(
    val newbornRegistrationCaseId: String,
    val hasPendingChilds: Boolean = false
  ) : NavDirections {
    override val actionId: Int get() = R.id.next

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("newbornRegistrationCaseId", this.newbornRegistrationCaseId)
      result.putBoolean("hasPendingChilds", this.hasPendingChilds)
      return result
    }
  }

  private data class NextMoreInfoAction(
    val moreInformation: MoreInformation
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_more_info

    override val arguments: Bundle get() {
      val result = Bundle()
      // The type check runs on every read of arguments. If MoreInformation were neither Parcelable
      // nor Serializable, reading the bundle would throw instead of navigating.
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
    /**
     * When the caller omits hasPendingChilds, the bundle still carries the key with the value
     * false.
     */
    fun next(newbornRegistrationCaseId: String, hasPendingChilds: Boolean = false): NavDirections
        = NextAction(newbornRegistrationCaseId, hasPendingChilds)

    fun nextMoreInfo(moreInformation: MoreInformation): NavDirections =
        NextMoreInfoAction(moreInformation)
  }
}
