/*
 * Defines the navigation action out of the ministry selection screen. nextSuccess wraps a
 * CreateBayanatiTransaction in a NavDirections with the action id R.id.next_success. Its arguments
 * Bundle carries the transaction under the key "transaction".
 */
package com.zalvotor.android.individual.my_services.authorization.bayanati.ministry

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.CreateBayanatiTransaction
import com.zalvotor.android.individual.R
import java.io.Serializable

/**
 * The constructor is private, so callers can only build directions through the companion's
 * nextSuccess.
 */
class SelectMinistryFragmentDirections private constructor() {
  private data class NextSuccess(
    val transaction: CreateBayanatiTransaction
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_success

    /**
     * A new Bundle is built on each read. The transaction is written as a Parcelable if its class
     * implements that interface, and otherwise as a Serializable.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(CreateBayanatiTransaction::class.java)) {
        result.putParcelable("transaction", this.transaction as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CreateBayanatiTransaction::class.java)) {
        result.putSerializable("transaction", this.transaction as Serializable)
      } else {
        throw UnsupportedOperationException(CreateBayanatiTransaction::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun nextSuccess(transaction: CreateBayanatiTransaction): NavDirections =
        NextSuccess(transaction)
  }
}
