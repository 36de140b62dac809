/*
 * Builds the navigation actions that leave the iqama renewal review screen: one carries a
 * Transaction to the next destination, and the other carries MoreInformation to the more-info
 * destination. Each action pairs a fixed action id with an arguments Bundle that is rebuilt on
 * every read and holds its one value as Parcelable or Serializable. Callers get the actions
 * through the companion factory functions, which return them typed as NavDirections.
 */
package com.zalvotor.android.individual.gov.service.renew_iqama.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import com.zenrenex.data.model.Transaction
import java.io.Serializable

/**
 * The private constructor stops the outer class from being instantiated; it only groups the two
 * actions and their factories.
 */
class ReviewRenewIqamaFragmentDirections private constructor() {
  class Next(
    val transaction: Transaction
  ) : NavDirections {
    override val actionId: Int get() = R.id.next

    @get:SuppressWarnings("CheckResult")
    override val arguments: Bundle get() {
      val result = Bundle()
      // The argument goes under the key "transaction", and Parcelable is tried before
      // Serializable. A type implementing neither throws on every read of arguments.
      if (Parcelable::class.java.isAssignableFrom(Transaction::class.java)) {
        result.putParcelable("transaction", this.transaction as Parcelable)
      }
      else if (Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
        result.putSerializable("transaction", this.transaction as Serializable)
      }
      else {
        throw UnsupportedOperationException(Transaction::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    /**
     * Equality and hashing depend only on the transaction, so two Next actions with equal
     * transactions compare equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || javaClass != other.javaClass) return false
      return transaction == (other as Next).transaction
    }

    override fun hashCode(): Int = transaction.hashCode()

    override fun toString(): String = "Next(transaction=$transaction)"
  }

  class NextMoreInfo(
    val moreInformation: MoreInformation
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_more_info

    @get:SuppressWarnings("CheckResult")
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(MoreInformation::class.java)) {
        result.putParcelable("moreInformation", this.moreInformation as Parcelable)
      }
      else if (Serializable::class.java.isAssignableFrom(MoreInformation::class.java)) {
        result.putSerializable("moreInformation", this.moreInformation as Serializable)
      }
      else {
        throw UnsupportedOperationException(MoreInformation::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || javaClass != other.javaClass) return false
      // As in Next, only moreInformation decides equality, which matches the hashCode below.
      return moreInformation == (other as NextMoreInfo).moreInformation
    }

    override fun hashCode(): Int = moreInformation.hashCode()

    override fun toString(): String = "NextMoreInfo(moreInformation=$moreInformation)"
  }

  companion object {
    fun next(transaction: Transaction): NavDirections = Next(transaction)

    fun nextMoreInfo(moreInformation: MoreInformation): NavDirections =
            NextMoreInfo(moreInformation)
  }
}
