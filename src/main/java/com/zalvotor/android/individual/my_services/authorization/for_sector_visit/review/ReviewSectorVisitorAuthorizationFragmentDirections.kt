/*
 * Builds the navigation actions that leave the sector visit authorization review screen. nextOtp
 * carries no arguments and uses ActionOnlyNavDirections. The other factories each wrap a private
 * data class whose arguments getter builds a new Bundle on every read. moreInformation and
 * nextMoreInfo both put a MoreInformation under the key moreInformation but use different action
 * IDs. next passes a CreateSectorVisitAuthorizationTransaction under the key transaction. Each
 * object argument is written as Parcelable when its type implements that interface, else as
 * Serializable; otherwise UnsupportedOperationException is thrown.
 */
package com.zalvotor.android.individual.my_services.authorization.for_sector_visit.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.CreateSectorVisitAuthorizationTransaction
import com.zalvotor.android.individual.R
import java.io.Serializable

/**
 * Not meant to be instantiated; callers use the companion factories.
 */
class ReviewSectorVisitorAuthorizationFragmentDirections private constructor() {
  // The argument type is written out in full because the nested MoreInformation class shadows it
  private data class MoreInformation(
    val moreInformation: com.zalvotor.android.individual.common.more_information.MoreInformation
  ) : NavDirections {
    /**
     * Targets R.id.more_information, while NextMoreInfo below sends the same argument through
     * R.id.next_more_info.
     */
    override val actionId: Int = R.id.more_information

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // isAssignableFrom tests the declared class, not the runtime object. The branch is
        // therefore fixed for the type, and a subclass that adds Parcelable still goes the way the
        // declared class decides.
        if (Parcelable::class.java.isAssignableFrom(com.zalvotor.android.individual.common.more_information.MoreInformation::class.java)) {
          result.putParcelable("moreInformation", this.moreInformation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(com.zalvotor.android.individual.common.more_information.MoreInformation::class.java)) {
          result.putSerializable("moreInformation", this.moreInformation as Serializable)
        } else {
          throw UnsupportedOperationException(com.zalvotor.android.individual.common.more_information.MoreInformation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class Next(
    val transaction: CreateSectorVisitAuthorizationTransaction
  ) : NavDirections {
    override val actionId: Int = R.id.next

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable wins when the transaction type implements both interfaces.
        if
            (Parcelable::class.java.isAssignableFrom(CreateSectorVisitAuthorizationTransaction::class.java))
            {
          result.putParcelable("transaction", this.transaction as Parcelable)
        } else if
            (Serializable::class.java.isAssignableFrom(CreateSectorVisitAuthorizationTransaction::class.java))
            {
          result.putSerializable("transaction", this.transaction as Serializable)
        } else {
          throw UnsupportedOperationException(CreateSectorVisitAuthorizationTransaction::class.java.name
              + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class NextMoreInfo(
    val moreInformation: com.zalvotor.android.individual.common.more_information.MoreInformation
  ) : NavDirections {
    override val actionId: Int = R.id.next_more_info

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(com.zalvotor.android.individual.common.more_information.MoreInformation::class.java)) {
          result.putParcelable("moreInformation", this.moreInformation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(com.zalvotor.android.individual.common.more_information.MoreInformation::class.java)) {
          result.putSerializable("moreInformation", this.moreInformation as Serializable)
        } else {
          throw UnsupportedOperationException(com.zalvotor.android.individual.common.more_information.MoreInformation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * No argument Bundle is needed, so ActionOnlyNavDirections holds just the action ID.
     */
    public fun nextOtp(): NavDirections = ActionOnlyNavDirections(R.id.next_otp)

    /**
     * The nested class shares the name MoreInformation, so the parameter type is the fully
     * qualified common class, while the call builds the private action class.
     */
    public fun moreInformation(moreInformation: com.zalvotor.android.individual.common.more_information.MoreInformation): NavDirections =
        MoreInformation(moreInformation)

    public fun next(transaction: CreateSectorVisitAuthorizationTransaction): NavDirections =
        Next(transaction)

    /**
     * Same argument and key as moreInformation; only the action ID differs.
     */
    public fun nextMoreInfo(moreInformation: com.zalvotor.android.individual.common.more_information.MoreInformation): NavDirections =
        NextMoreInfo(moreInformation)
  }
}
