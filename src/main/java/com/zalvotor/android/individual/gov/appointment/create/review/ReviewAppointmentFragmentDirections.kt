/*
 * Builds the navigation action from the review screen to the success destination, packing the
 * transaction, the optional previous appointment and a direction number into a Bundle. Callers
 * must use the companion's nextSuccess factory because the outer constructor is private. The
 * returned NavDirections supplies the action id and arguments that the navigation library reads.
 */
package com.zalvotor.android.individual.gov.appointment.create.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.Appointment
import com.zalvotor.android.data.model.AppointmentTransaction
import com.zalvotor.android.individual.R
import java.io.Serializable

class ReviewAppointmentFragmentDirections private constructor() {
  private data class NextSuccess(
    val transaction: AppointmentTransaction,
    val oldAppointment: Appointment?,
    val direction: Int
  ) : NavDirections {
    override val arguments: Bundle get() {
      val result = Bundle()
      // Each model type is checked at runtime. Parcelable is tried first and Serializable second,
      // and any other type throws UnsupportedOperationException when arguments is read.
      if (Parcelable::class.java.isAssignableFrom(AppointmentTransaction::class.java)) {
        result.putParcelable("transaction", this.transaction as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(AppointmentTransaction::class.java)) {
        result.putSerializable("transaction", this.transaction as Serializable)
      } else {
        throw UnsupportedOperationException(AppointmentTransaction::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(Appointment::class.java)) {
        // The cast is to a nullable Parcelable, so a null oldAppointment is stored as null under
        // its key instead of failing the cast.
        result.putParcelable("oldAppointment", this.oldAppointment as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Appointment::class.java)) {
        result.putSerializable("oldAppointment", this.oldAppointment as Serializable?)
      } else {
        throw UnsupportedOperationException(Appointment::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putInt("direction", this.direction)
      return result
    }

    override val actionId: Int get() = R.id.next_success
  }

  companion object {
    fun nextSuccess(
      transaction: AppointmentTransaction,
      oldAppointment: Appointment?,
      direction: Int
    ): NavDirections = NextSuccess(transaction, oldAppointment, direction)
  }
}
