/*
 * Builds the navigation action tied to R.id.next, carrying a transaction, person id and reference
 * number. next creates a private NextAction whose arguments getter packs the three values into a
 * new Bundle on every read. Value-based equals and hashCode make two actions with the same
 * arguments compare equal.
 */
package com.zalvotor.android.individual.gov.service.travel_permits.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.EmptyTransaction
import com.zalvotor.android.individual.R
import java.io.Serializable

class TravelPermitDetailsFragmentDirections private constructor() {
  companion object {
    /**
     * When omitted, referenceNumber defaults to a single space rather than null; an explicit null
     * is still accepted and kept as null.
     */
    fun next(
      transaction: EmptyTransaction,
      personId: String,
      referenceNumber: String? = " "
    ): NavDirections = NextAction(transaction,
        personId,
        referenceNumber)
  }

  private class NextAction(
    val transaction: EmptyTransaction,
    val personId: String,
    val referenceNumber: String?
  ) : NavDirections {
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      // Like the args class, Parcelable wins over Serializable, and a type implementing neither
      // throws before anything is returned.
      if (Parcelable::class.java.isAssignableFrom(EmptyTransaction::class.java)) {
        result.putParcelable("transaction", this.transaction as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(EmptyTransaction::class.java)) {
        result.putSerializable("transaction", this.transaction as Serializable)
      } else {
        throw UnsupportedOperationException(EmptyTransaction::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("personId", this.personId)
      // A null referenceNumber is stored as a null string under its key.
      result.putString("referenceNumber", this.referenceNumber)
      return result
    }

    override val actionId: Int get() = R.id.next

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other?.javaClass != javaClass) return false

      other as NextAction

      if (transaction != other.transaction) return false
      if (personId != other.personId) return false
      if (referenceNumber != other.referenceNumber) return false

      return true
    }

    /**
     * Combines the fields with the usual multiplier of 31; a null referenceNumber contributes 0.
     */
    override fun hashCode(): Int {
      var result = transaction.hashCode()
      result = 31 * result + personId.hashCode()
      result = 31 * result + (referenceNumber?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "Next(transaction=$transaction, personId=$personId, referenceNumber=$referenceNumber)"
  }
}
