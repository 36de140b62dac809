/*
 * Builds the two navigation actions the review screen can take: one to the success destination
 * carrying a Transaction, and one to the more-information destination carrying a MoreInformation.
 * Each factory in the companion wraps its argument in an action object. That object's actionId
 * names the navigation target, and its arguments property builds a new Bundle each time it is
 * read. The argument is stored as a Parcelable or a Serializable depending on its class, and
 * UnsupportedOperationException is thrown if the class is neither. Equality and hash code depend
 * only on the wrapped argument, so two actions with equal payloads compare equal.
 */
package com.zalvotor.android.individual.my_services.visit_visas.extend.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import com.zenrenex.data.model.Transaction
import java.io.Serializable

class ReviewExtendVisitVisaFragmentDirections {
  companion object {
    fun nextSuccess(transaction: Transaction): NavDirections =
        NextSuccessAction(transaction)

    fun nextMoreInfo(moreInformation: MoreInformation): NavDirections =
        NextMoreInfoAction(moreInformation)
  }

  class NextSuccessAction(
    private val transaction: Transaction
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_success

    /**
     * The key "transaction" is the same key that VisaExtendedFragmentArgs.fromBundle reads back.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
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

    /**
     * Only the payload needs comparing, because actionId is fixed for each class and the type
     * check already covers it.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NextSuccessAction) return false
      if (this.transaction != other.transaction) return false
      return true
    }

    override fun hashCode(): Int {
      return this.transaction.hashCode()
    }

    override fun toString(): String = "NextSuccess(transaction=$transaction)"
  }

  class NextMoreInfoAction(
    private val moreInformation: MoreInformation
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_more_info

    /**
     * The argument is non-null, so unlike ReviewExtendVisitVisaFragmentArgs, a null value is never
     * written under "moreInformation".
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

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NextMoreInfoAction) return false
      if (this.moreInformation != other.moreInformation) return false
      return true
    }

    override fun hashCode(): Int {
      return this.moreInformation.hashCode()
    }

    override fun toString(): String = "NextMoreInfo(moreInformation=$moreInformation)"
  }
}
