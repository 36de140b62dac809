/*
 * Holds the arguments of the Taqdeer success screen and converts them to and from a Bundle.
 * toBundle writes referenceNumber as a string and transaction as Parcelable or Serializable.
 * fromBundle reads both back under the same keys, uses a single space when referenceNumber is
 * absent, and throws IllegalArgumentException when transaction is missing or null.
 */
package com.zalvotor.android.individual.my_services.taqdeer.success

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.EmptyTransaction
import java.io.Serializable

data class TaqdeerSuccessFragmentArgs(
  val referenceNumber: String = " ",
  val transaction: EmptyTransaction
) : NavArgs {

  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("referenceNumber", this.referenceNumber)
    // Parcelable wins over Serializable when EmptyTransaction implements both. If it implements
    // neither, no bundle is built and UnsupportedOperationException is thrown.
    if (Parcelable::class.java.isAssignableFrom(EmptyTransaction::class.java)) {
      result.putParcelable("transaction", this.transaction as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(EmptyTransaction::class.java)) {
      result.putSerializable("transaction", this.transaction as Serializable)
    } else {
      throw UnsupportedOperationException(EmptyTransaction::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TaqdeerSuccessFragmentArgs {
      // The class loader is set before reading so that a parcelled EmptyTransaction can be rebuilt
      // from the bundle.
      bundle.setClassLoader(TaqdeerSuccessFragmentArgs::class.java.classLoader)
      val __referenceNumber : String?
      if (bundle.containsKey("referenceNumber")) {
        __referenceNumber = bundle.getString("referenceNumber")
        // A key that is present with a null value is rejected, while a missing key falls back to
        // the default, so the two cases behave differently.
        if (__referenceNumber == null) {
          throw IllegalArgumentException("Argument \"referenceNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        __referenceNumber = " "
      }
      val __transaction : EmptyTransaction?
      if (bundle.containsKey("transaction")) {
        if (Parcelable::class.java.isAssignableFrom(EmptyTransaction::class.java) ||
            Serializable::class.java.isAssignableFrom(EmptyTransaction::class.java)) {
          __transaction = bundle.get("transaction") as EmptyTransaction?
        } else {
          throw UnsupportedOperationException(EmptyTransaction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__transaction == null) {
          throw IllegalArgumentException("Argument \"transaction\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"transaction\" is missing and does not have an android:defaultValue")
      }
      return TaqdeerSuccessFragmentArgs(__referenceNumber, __transaction)
    }
  }
}
