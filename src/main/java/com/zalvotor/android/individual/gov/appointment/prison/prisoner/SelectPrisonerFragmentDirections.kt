/*
 * Builds the navigation directions for leaving the prisoner-selection screen. One action carries
 * no arguments. The other packs a MoreInformation value into a Bundle under the key
 * "moreInformation". Callers use the companion factories, and the private data class only turns
 * its value into arguments when the arguments property is read.
 */
package com.zalvotor.android.individual.gov.appointment.prison.prisoner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import java.io.Serializable

class SelectPrisonerFragmentDirections private constructor() {
  private data class NextMoreInfo(
    val moreInformation: MoreInformation
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_more_info

    override val arguments: Bundle get() {
      val result = Bundle()
      // This type check runs on each read of arguments. Parcelable is tried before Serializable,
      // so a class implementing both is stored as Parcelable.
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
    public fun next(): NavDirections = ActionOnlyNavDirections(R.id.next)

    public fun nextMoreInfo(moreInformation: MoreInformation): NavDirections =
        NextMoreInfo(moreInformation)
  }
}
