/*
 * Converts the success screen's single required argument, a non-null Transaction, to and from a
 * Bundle under the key "transaction". toBundle stores it as a Parcelable or a Serializable,
 * depending on which interface the Transaction class implements. fromBundle reads it back and
 * throws if the key is missing, the value is null, or the class is neither Parcelable nor
 * Serializable.
 */
package com.zalvotor.android.individual.my_services.visit_visas.extend.success

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zenrenex.data.model.Transaction
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class VisaExtendedFragmentArgs(
    val transaction: Transaction
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The branch is chosen from the Transaction class, not from the runtime object, so every
    // instance goes down the same path.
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
    fun fromBundle(bundle: Bundle): VisaExtendedFragmentArgs {
      // Setting this class loader lets the Bundle resolve the Transaction class while unparceling.
      bundle.setClassLoader(VisaExtendedFragmentArgs::class.java.classLoader)
      val __transaction : Transaction?
      if (bundle.containsKey("transaction")) {
        if (Parcelable::class.java.isAssignableFrom(Transaction::class.java) ||
            Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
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
      return VisaExtendedFragmentArgs(__transaction)
    }
  }
}
