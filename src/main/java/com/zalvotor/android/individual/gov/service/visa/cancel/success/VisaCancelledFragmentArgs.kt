/*
 * Carries the Transaction argument for the visa-cancelled screen and converts it to and from a
 * Bundle under the "transaction" key. toBundle picks Parcelable or Serializable storage by
 * checking the Transaction class at runtime. fromBundle reads the same key back and throws when
 * the value is missing, null or of an unsupported kind.
 */
package com.zalvotor.android.individual.gov.service.visa.cancel.success

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zenrenex.data.model.Transaction
import java.io.Serializable

data class VisaCancelledFragmentArgs(
  val transaction: Transaction
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a Transaction type implementing both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Transaction::class.java)) {
      result.putParcelable("transaction", this.transaction as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
      result.putSerializable("transaction", this.transaction as Serializable)
    } else {
      throw UnsupportedOperationException(Transaction::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VisaCancelledFragmentArgs {
      // The bundle needs this class loader to unparcel the app's Transaction class when the value
      // is read.
      bundle.setClassLoader(VisaCancelledFragmentArgs::class.java.classLoader)
      val __transaction : Transaction?
      if (bundle.containsKey("transaction")) {
        if (Parcelable::class.java.isAssignableFrom(Transaction::class.java) ||
            Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
          __transaction = bundle.get("transaction") as Transaction?
        } else {
          throw UnsupportedOperationException(Transaction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__transaction == null) {
          throw IllegalArgumentException("Argument \"transaction\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"transaction\" is missing and does not have an android:defaultValue")
      }
      return VisaCancelledFragmentArgs(__transaction)
    }
  }
}
