/*
 * Holds the one required Transaction argument of the renewed screen and converts it to and from a
 * Bundle under the key "transaction". toBundle and fromBundle apply the same
 * Parcelable-then-Serializable rule, so a Bundle written by one can be read by the other.
 */
package com.zalvotor.android.individual.gov.service.vehicle_registration.success

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zenrenex.data.model.Transaction
import java.io.Serializable

data class VehicleRegistrationRenewedFragmentArgs(
  val transaction: Transaction
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a class that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Transaction::class.java)) {
      result.putParcelable("transaction", transaction as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
      result.putSerializable("transaction", transaction as Serializable)
    } else {
      throw UnsupportedOperationException(
          Transaction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum."
      )
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VehicleRegistrationRenewedFragmentArgs {
      // The Bundle needs this class loader to unparcel application classes when it reads a
      // Parcelable value.
      bundle.classLoader = VehicleRegistrationRenewedFragmentArgs::class.java.classLoader
      val __transaction : Transaction?
      if (bundle.containsKey("transaction")) {
        // There are three failure cases. A missing key or a stored null throws
        // IllegalArgumentException. A Transaction class that is neither Parcelable nor
        // Serializable throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(Transaction::class.java) ||
            Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
          // The cast fails with ClassCastException if another type was stored under "transaction".
          __transaction = bundle.get("transaction") as Transaction?
          if (__transaction == null) {
            throw IllegalArgumentException("Argument \"transaction\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(Transaction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"transaction\" is missing and does not have an android:defaultValue")
      }
      // The null check above lets __transaction be passed as non-null here.
      return VehicleRegistrationRenewedFragmentArgs(__transaction)
    }
  }
}
