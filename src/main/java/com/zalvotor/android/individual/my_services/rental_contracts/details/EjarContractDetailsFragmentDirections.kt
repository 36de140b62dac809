/*
 * Builds the two navigation actions that leave EjarContractDetailsFragment, each a NavDirections
 * that pairs an action id with an argument Bundle. Callers go through the companion factories, and
 * the private constructor and private data classes keep the concrete action types behind
 * NavDirections. The arguments Bundle is built again on every read, and a runtime type check picks
 * Parcelable or Serializable storage for the object argument.
 */
package com.zalvotor.android.individual.my_services.rental_contracts.details

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.zalvotor.android.data.model.EmptyTransaction
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation

import java.io.Serializable

class EjarContractDetailsFragmentDirections private constructor() {
  private data class NextSuccess(
    val transaction: EmptyTransaction,
    val contractId: String,
    val isAccepted: Boolean
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_success

    override val arguments: Bundle get() {
      val result = Bundle()
      // Parcelable is checked first, so a type that implements both interfaces is stored as a
      // Parcelable. If it implements neither, reading arguments throws
      // UnsupportedOperationException.
      if (Parcelable::class.java.isAssignableFrom(EmptyTransaction::class.java)) {
        result.putParcelable("transaction", this.transaction as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(EmptyTransaction::class.java)) {
        result.putSerializable("transaction", this.transaction as Serializable)
      } else {
        throw UnsupportedOperationException(EmptyTransaction::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("contractId", this.contractId)
      result.putBoolean("isAccepted", this.isAccepted)
      return result
    }
  }

  private data class NextMoreInfo(
    val moreInformation: MoreInformation
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_more_info

    override val arguments: Bundle get() {
      val result = Bundle()
      // Uses the same Parcelable-first check as NextSuccess, applied here to MoreInformation, the
      // only argument of this action.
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
     * contractId defaults to a single space and isAccepted to false. So nextSuccess(t) puts t
     * under "transaction", " " under "contractId" and false under "isAccepted".
     */
    fun nextSuccess(
      transaction: EmptyTransaction,
      contractId: String = " ",
      isAccepted: Boolean = false
    ): NavDirections = NextSuccess(transaction, contractId, isAccepted)

    fun nextMoreInfo(moreInformation: MoreInformation): NavDirections =
        NextMoreInfo(moreInformation)
  }
}
