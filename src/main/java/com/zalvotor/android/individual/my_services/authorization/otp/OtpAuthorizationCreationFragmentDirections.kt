/*
 * Builds the navigation action that takes a CreateAuthorizationTransaction to the destination with
 * id R.id.next. Callers get it through next, and the navigation component reads actionId and
 * arguments when it navigates. Each read of arguments builds a new Bundle with the transaction
 * under the key "transaction".
 */
package com.zalvotor.android.individual.my_services.authorization.otp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.CreateAuthorizationTransaction
import com.zalvotor.android.individual.R
import java.io.Serializable

class OtpAuthorizationCreationFragmentDirections {
  private data class Next(
    val transaction: CreateAuthorizationTransaction
  ) : NavDirections {
    override val actionId: Int get() = R.id.next

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      // The check runs on the declared class, not on the instance, so every call takes the same
      // branch. If the class is neither Parcelable nor Serializable, reading arguments throws.
      if (Parcelable::class.java.isAssignableFrom(CreateAuthorizationTransaction::class.java)) {
        result.putParcelable("transaction", this.transaction as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CreateAuthorizationTransaction::class.java)) {
        result.putSerializable("transaction", this.transaction as Serializable)
      } else {
        throw UnsupportedOperationException(CreateAuthorizationTransaction::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun next(transaction: CreateAuthorizationTransaction): NavDirections = Next(transaction)
  }
}
