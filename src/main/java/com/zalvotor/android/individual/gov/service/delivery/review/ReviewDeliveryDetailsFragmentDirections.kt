/*
 * Builds the navigation action that leaves the review screen, packing a delivery transaction and
 * an optional file path into a Bundle under the keys "transaction" and "filePath", the same keys
 * DocumentRequestedFragmentArgs reads back.
 */
package com.zalvotor.android.individual.gov.service.delivery.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.DeliveryRequestTransaction
import com.zalvotor.android.individual.R
import java.io.Serializable

class ReviewDeliveryDetailsFragmentDirections private constructor() {
  private data class Next(
    val transaction: DeliveryRequestTransaction,
    val filePath: String? = "null"
  ) : NavDirections {
    override val actionId: Int get() = R.id.next

    override val arguments: Bundle get() {
      val result = Bundle()
      // Parcelable is checked first, so a class implementing both interfaces is stored as
      // Parcelable; the check runs each time arguments is read.
      if (Parcelable::class.java.isAssignableFrom(DeliveryRequestTransaction::class.java)) {
        result.putParcelable("transaction", this.transaction as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DeliveryRequestTransaction::class.java)) {
        result.putSerializable("transaction", this.transaction as Serializable)
      } else {
        throw UnsupportedOperationException(DeliveryRequestTransaction::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("filePath", this.filePath)
      return result
    }
  }

  companion object {
    /**
     * When omitted, filePath is the four-letter text "null", not a null reference.
     */
    fun next(transaction: DeliveryRequestTransaction, filePath: String? = "null"): NavDirections =
        Next(transaction, filePath)
  }
}
