/*
 * Builds the navigation actions that leave the service selection screen: one opens the
 * more-information screen with a MoreInformation argument, and one opens branch selection with no
 * arguments. Callers go through the companion factories. The private NextMoreInfo class packs its
 * argument into a Bundle under the key moreInformation each time the arguments are read.
 */
package com.zalvotor.android.individual.gov.appointment.create.service

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import java.io.Serializable

class SelectServicesFragmentDirections private constructor() {
  public companion object {
    public fun nextMoreInfo(moreInformation: MoreInformation): NavDirections =
        NextMoreInfo(moreInformation)

    public fun nextSelectBranch(): NavDirections = ActionOnlyNavDirections(R.id.next_select_branch)
  }

  private class NextMoreInfo(
    public val moreInformation: MoreInformation
  ) : NavDirections {
    public override val actionId: Int = R.id.next_more_info

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The checks look at the declared class rather than the instance, so every call takes the
        // same branch. A type that is neither Parcelable nor Serializable throws only when
        // arguments is read, not when the action is built.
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
     * Two actions are equal only when they have the exact same class and equal MoreInformation
     * values, which matches hashCode using just that argument.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class.java != javaClass) return false

      other as NextMoreInfo

      if (moreInformation != other.moreInformation) return false

      return true
    }

    public override fun hashCode(): Int {
      return moreInformation.hashCode()
    }

    public override fun toString(): String {
      return "NextMoreInfo(moreInformation=$moreInformation)"
    }
  }
}
