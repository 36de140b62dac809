/*
 * Builds the two navigation actions that leave the review screen. One goes to the success screen
 * with the renewal period, the user and the transaction. The other goes to the more-information
 * screen with a MoreInformation value. Callers only get plain NavDirections from the companion
 * factories, because the outer constructor and both action classes are private. Each time an
 * action's arguments property is read, it builds a new Bundle whose keys match the constructor
 * parameter names.
 */
package com.zalvotor.android.individual.gov.service.driving_license.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.UserBasic
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import com.zenrenex.data.model.Transaction
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated, so it serves only as a namespace
 * for the companion factories.
 */
class ReviewRenewDriverLicenseFragmentDirections private constructor() {
  private data class NextSuccess(
    val renewalPeriod: String,
    val userBasic: UserBasic,
    val transaction: Transaction
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_success

    override val arguments: Bundle get() {
      val result = Bundle()
      // renewalPeriod is a plain String, so it is stored directly with no type check.
      result.putString("renewalPeriod", this.renewalPeriod)
      // Parcelable is tried before Serializable. If a type implements neither,
      // UnsupportedOperationException is thrown when arguments is read, not when the action is
      // created.
      if (Parcelable::class.java.isAssignableFrom(UserBasic::class.java)) {
        result.putParcelable("userBasic", this.userBasic as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(UserBasic::class.java)) {
        result.putSerializable("userBasic", this.userBasic as Serializable)
      } else {
        throw UnsupportedOperationException(UserBasic::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Transaction goes through the same Parcelable-then-Serializable order as userBasic, and the
      // two are stored under separate keys.
      if (Parcelable::class.java.isAssignableFrom(Transaction::class.java)) {
        result.putParcelable("transaction", this.transaction as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
        result.putSerializable("transaction", this.transaction as Serializable)
      } else {
        throw UnsupportedOperationException(Transaction::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class NextMoreInfo(
    val moreInformation: MoreInformation
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_more_info

    override val arguments: Bundle get() {
      val result = Bundle()
      // MoreInformation is checked the same way, so a type with neither interface fails only when
      // the arguments are read.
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
     * The three values are stored as given, and nothing is checked until arguments is read.
     */
    fun nextSuccess(
        renewalPeriod: String,
        userBasic: UserBasic,
        transaction: Transaction
    ): NavDirections = NextSuccess(renewalPeriod, userBasic, transaction)

    fun nextMoreInfo(moreInformation: MoreInformation): NavDirections =
        NextMoreInfo(moreInformation)
  }
}
