/*
 * Builds the navigation action that takes a CreateSectorVisitAuthorizationTransaction to the
 * destination with id R.id.next. It works like the authorization creation directions but uses the
 * sector visit transaction type. next wraps the transaction, and each read of arguments builds a
 * new Bundle holding it under the key "transaction".
 */
package com.zalvotor.android.individual.my_services.authorization.otp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.CreateSectorVisitAuthorizationTransaction
import com.zalvotor.android.individual.R
import java.io.Serializable

class OtpSectorVisitAuthorizationCreationFragmentDirections {
  private data class Next(
    val transaction: CreateSectorVisitAuthorizationTransaction
  ) : NavDirections {
    override val actionId: Int get() = R.id.next

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      // If the transaction class implements neither Parcelable nor Serializable, every read of
      // arguments throws UnsupportedOperationException.
      if (Parcelable::class.java.isAssignableFrom(CreateSectorVisitAuthorizationTransaction::class.java)) {
        result.putParcelable("transaction", this.transaction as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CreateSectorVisitAuthorizationTransaction::class.java)) {
        result.putSerializable("transaction", this.transaction as Serializable)
      } else {
        throw UnsupportedOperationException(CreateSectorVisitAuthorizationTransaction::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun next(transaction: CreateSectorVisitAuthorizationTransaction): NavDirections = Next(transaction)
  }
}
