/*
 * Builds navigation directions out of the review screen. next carries a person id and a
 * transaction, and nextMoreInfo carries a MoreInformation value. The private constructor and
 * private classes mean callers only get plain NavDirections from the companion functions. Each
 * arguments Bundle is rebuilt on every read, so a type error shows up only when navigation reads
 * the arguments, not when the direction is created.
 */
package com.zalvotor.android.individual.gov.service.muqeem_print.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import com.zenrenex.data.model.Transaction
import java.io.Serializable

class ReviewMuqeemPrintFragmentDirections private constructor() {
  /**
   * Being a data class, two Next values with equal fields are equal.
   */
  private data class Next(
    val personId: String,
    val transaction: Transaction
  ) : NavDirections {
    override val actionId: Int get() = R.id.next

    override val arguments: Bundle get() {
      val result = Bundle()
      // The destination must read these exact keys, "personId" and "transaction".
      result.putString("personId", this.personId)
      // Parcelable is preferred over Serializable, and the exception below is thrown if
      // Transaction implements neither.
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
      // The same Parcelable-then-Serializable choice applies here, under the key
      // "moreInformation".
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
    fun next(personId: String, transaction: Transaction): NavDirections = Next(personId, transaction)

    fun nextMoreInfo(moreInformation: MoreInformation): NavDirections = NextMoreInfo(moreInformation)
  }
}
