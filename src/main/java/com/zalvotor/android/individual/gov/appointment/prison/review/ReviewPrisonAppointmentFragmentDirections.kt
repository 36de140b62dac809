/*
 * Builds the navigation action from the prison appointment review screen to the success
 * destination, carrying a cancellation flag and the appointment transaction. The companion factory
 * is the only way to create the private NavDirections data class. Each read of its arguments
 * getter builds a new Bundle, and it decides at runtime whether the transaction is stored as a
 * Parcelable or a Serializable.
 */
package com.zalvotor.android.individual.gov.appointment.prison.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.PrisonAppointmentTransaction
import com.zalvotor.android.individual.R
import java.io.Serializable

class ReviewPrisonAppointmentFragmentDirections private constructor() {
  private data class NextSuccess(
    val isCancelled: Boolean = false,
    val transaction: PrisonAppointmentTransaction
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_success

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("isCancelled", this.isCancelled)
      // Parcelable is checked before Serializable, so a transaction type that implements both is
      // stored as Parcelable. If it implements neither, reading arguments throws instead of
      // dropping the value.
      if (Parcelable::class.java.isAssignableFrom(PrisonAppointmentTransaction::class.java)) {
        result.putParcelable("transaction", this.transaction as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PrisonAppointmentTransaction::class.java)) {
        result.putSerializable("transaction", this.transaction as Serializable)
      } else {
        throw UnsupportedOperationException(PrisonAppointmentTransaction::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    /**
     * isCancelled defaults to false, so callers leaving the flag out get a Bundle with
     * "isCancelled" set to false.
     */
    public fun nextSuccess(isCancelled: Boolean = false, transaction: PrisonAppointmentTransaction):
        NavDirections = NextSuccess(isCancelled, transaction)
  }
}
