/*
 * Stores the arguments for the prison appointment success screen in a Bundle and reads them back,
 * using the keys "isCancelled" and "transaction". A Bundle made by toBundle gives the same values
 * back through fromBundle. The transaction is written as Parcelable if its class implements
 * Parcelable, otherwise as Serializable; if it implements neither, both directions throw
 * UnsupportedOperationException. When reading, isCancelled falls back to false if it is absent,
 * but a missing or null transaction throws IllegalArgumentException.
 */
package com.zalvotor.android.individual.gov.appointment.prison.success

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.PrisonAppointmentTransaction
import java.io.Serializable

data class PrisonAppointmentSuccessFragmentArgs(
  val isCancelled: Boolean = false,
  val transaction: PrisonAppointmentTransaction
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isCancelled", this.isCancelled)
    // The check is made on the declared class, not on the instance, and Parcelable is tested
    // first, so a class that implements both is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(PrisonAppointmentTransaction::class.java)) {
      result.putParcelable("transaction", this.transaction as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PrisonAppointmentTransaction::class.java)) {
      result.putSerializable("transaction", this.transaction as Serializable)
    } else {
      throw UnsupportedOperationException(PrisonAppointmentTransaction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PrisonAppointmentSuccessFragmentArgs {
      val __transaction : PrisonAppointmentTransaction?
      bundle.setClassLoader(PrisonAppointmentSuccessFragmentArgs::class.java.classLoader)
      val __isCancelled : Boolean
      if (bundle.containsKey("isCancelled")) {
        __isCancelled = bundle.getBoolean("isCancelled")
      } else {
        __isCancelled = false
      }
      if (bundle.containsKey("transaction")) {
        if (Parcelable::class.java.isAssignableFrom(PrisonAppointmentTransaction::class.java) ||
            Serializable::class.java.isAssignableFrom(PrisonAppointmentTransaction::class.java)) {
          // The cast is nullable so that a null stored under the key reaches the explicit null
          // check below, instead of failing on the cast.
          __transaction = bundle.get("transaction") as PrisonAppointmentTransaction?
        } else {
          throw UnsupportedOperationException(PrisonAppointmentTransaction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__transaction == null) {
          throw IllegalArgumentException("Argument \"transaction\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"transaction\" is missing and does not have an android:defaultValue")
      }
      return PrisonAppointmentSuccessFragmentArgs(__isCancelled, __transaction)
    }
  }
}
