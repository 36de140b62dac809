/*
 * Builds the two navigation actions that leave the OTP authorization screen, one for
 * R.id.next_cancel and one for R.id.next_success. Each carries a success title, a success message
 * and a ProcessAuthorizationTransaction. Callers pick nextCancel or nextSuccess. Both write the
 * same bundle layout under the keys successTitle, successMessage and transaction, and they differ
 * only in actionId. When the title and message are left out, each defaults to a single space.
 */
package com.zalvotor.android.individual.my_services.authorization.otp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.ProcessAuthorizationTransaction
import com.zalvotor.android.individual.R
import java.io.Serializable

class OtpAuthorizationFragmentDirections {
  private data class NextCancel(
    val successTitle: String,
    val successMessage: String,
    val transaction: ProcessAuthorizationTransaction
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_cancel

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("successTitle", this.successTitle)
      result.putString("successMessage", this.successMessage)
      // The branch is chosen by the declared class, so every call either parcels the transaction
      // or serializes it. A class that implements neither makes each read of arguments throw.
      if (Parcelable::class.java.isAssignableFrom(ProcessAuthorizationTransaction::class.java)) {
        result.putParcelable("transaction", this.transaction as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ProcessAuthorizationTransaction::class.java)) {
        result.putSerializable("transaction", this.transaction as Serializable)
      } else {
        throw UnsupportedOperationException(ProcessAuthorizationTransaction::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * This has the same fields and bundle as NextCancel, and only the action id differs. A change to
   * one bundle layout needs the same change here so that both destinations read the same keys.
   */
  private data class NextSuccess(
    val successTitle: String,
    val successMessage: String,
    val transaction: ProcessAuthorizationTransaction
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_success

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("successTitle", this.successTitle)
      result.putString("successMessage", this.successMessage)
      if (Parcelable::class.java.isAssignableFrom(ProcessAuthorizationTransaction::class.java)) {
        result.putParcelable("transaction", this.transaction as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ProcessAuthorizationTransaction::class.java)) {
        result.putSerializable("transaction", this.transaction as Serializable)
      } else {
        throw UnsupportedOperationException(ProcessAuthorizationTransaction::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    /**
     * The defaulted strings come before transaction, so a caller that relies on the defaults must
     * pass transaction by name. For example, nextCancel(transaction = t) gives a bundle with " "
     * for both successTitle and successMessage.
     */
    fun nextCancel(
      successTitle: String = " ",
      successMessage: String = " ",
      transaction: ProcessAuthorizationTransaction
    ): NavDirections = NextCancel(successTitle, successMessage, transaction)

    fun nextSuccess(
      successTitle: String = " ",
      successMessage: String = " ",
      transaction: ProcessAuthorizationTransaction
    ): NavDirections = NextSuccess(successTitle, successMessage, transaction)
  }
}
