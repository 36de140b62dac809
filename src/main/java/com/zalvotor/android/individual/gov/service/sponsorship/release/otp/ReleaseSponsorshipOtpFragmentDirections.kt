/*
 * Builds the navigation request that carries a verified release transaction from the OTP screen to
 * its success destination. Callers use the companion factory, which wraps the transaction in a
 * private NavDirections whose action id and Bundle the Navigation library reads when navigating.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.release.otp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.ReleaseSponsorshipTransaction
import com.zalvotor.android.individual.R
import java.io.Serializable

class ReleaseSponsorshipOtpFragmentDirections private constructor() {
  private class NextSuccessAction(
    val transaction: ReleaseSponsorshipTransaction
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_success

    override val arguments: Bundle get() {
      val result = Bundle()
      // Parcelable is tried first, so a type that is both is stored as a Parcelable under
      // "transaction", and a type that is neither makes every read of arguments throw.
      if (Parcelable::class.java.isAssignableFrom(ReleaseSponsorshipTransaction::class.java)) {
        result.putParcelable("transaction", this.transaction as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ReleaseSponsorshipTransaction::class.java)) {
        result.putSerializable("transaction", this.transaction as Serializable)
      } else {
        throw UnsupportedOperationException(ReleaseSponsorshipTransaction::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    /**
     * Equality and hashCode both depend only on the transaction, so two requests for equal
     * transactions compare equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NextSuccessAction) return false
      if (transaction != other.transaction) return false
      return true
    }

    override fun hashCode(): Int {
      var result = transaction.hashCode()
      return result
    }

    override fun toString(): String {
      return "NextSuccess(transaction=$transaction)"
    }
  }

  companion object {
    fun nextSuccess(transaction: ReleaseSponsorshipTransaction): NavDirections =
        NextSuccessAction(transaction)
  }
}
