/*
 * Builds the navigation actions that leave the dispute-details screen, each pairing a destination
 * action id with a Bundle holding its single argument. The companion factories are the only way
 * in, since the outer class cannot be constructed. Each returns a data class whose arguments
 * getter builds a new Bundle on every read. The argument type is checked at runtime, Parcelable
 * first and Serializable second, so a type implementing both is stored as Parcelable.
 */
package com.zalvotor.android.individual.gov.service.dispute_violation.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.DisputeViolationTransaction
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import java.io.Serializable

class AddDisputeDetailsFragmentDirections private constructor() {
  data class NextMoreInfo(
    val moreInformation: MoreInformation
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_more_info

    @get:SuppressWarnings("CheckResult")
    override val arguments: Bundle get() {
      val result = Bundle()
      // The check uses the declared class, not the instance, so the branch taken is the same on
      // every call; the key "moreInformation" must match what the destination reads.
      if (Parcelable::class.java.isAssignableFrom(MoreInformation::class.java)) {
        result.putParcelable("moreInformation", this.moreInformation as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MoreInformation::class.java)) {
        result.putSerializable("moreInformation", this.moreInformation as Serializable)
      } else {
        // Reached only when the type is neither, and thrown when arguments is read rather than
        // when the action is created.
        throw UnsupportedOperationException(MoreInformation::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  data class NextSuccess(
    val transaction: DisputeViolationTransaction
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_success

    @get:SuppressWarnings("CheckResult")
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(DisputeViolationTransaction::class.java)) {
        result.putParcelable("transaction", this.transaction as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DisputeViolationTransaction::class.java)) {
        result.putSerializable("transaction", this.transaction as Serializable)
      } else {
        throw UnsupportedOperationException(DisputeViolationTransaction::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun nextMoreInfo(moreInformation: MoreInformation): NavDirections =
        NextMoreInfo(moreInformation)

    fun nextSuccess(transaction: DisputeViolationTransaction): NavDirections =
        NextSuccess(transaction)
  }
}
