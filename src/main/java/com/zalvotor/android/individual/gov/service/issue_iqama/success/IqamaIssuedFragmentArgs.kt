/*
 * Holds the navigation arguments of the iqama-issued screen and converts them to and from a
 * Bundle. toBundle writes personId as a string and writes the transaction as Parcelable or
 * Serializable, depending on which interface Transaction implements. fromBundle reads both back
 * with the same keys and the same type test, so the keys "personId" and "transaction" must match
 * on both sides.
 */
package com.zalvotor.android.individual.gov.service.issue_iqama.success

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zenrenex.data.model.Transaction
import java.io.Serializable

/**
 * The personId default is a single space, not an empty string.
 */
data class IqamaIssuedFragmentArgs(
  val personId: String = " ",
  val transaction: Transaction
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("personId", this.personId)
    // The test is on the declared Transaction class, not the runtime instance; Parcelable wins
    // when both interfaces apply.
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
    fun fromBundle(bundle: Bundle): IqamaIssuedFragmentArgs {
      // Sets the class loader so Parcelable values in the bundle can be rebuilt with this app's
      // classes.
      bundle.classLoader = IqamaIssuedFragmentArgs::class.java.classLoader
      val __personId : String
      if (bundle.containsKey("personId")) {
        // A present key with a null value throws, while an absent key falls back to " ".
        __personId = bundle.getString("personId") ?: throw IllegalArgumentException("Argument \"personId\" is marked as non-null but was passed a null value.")
      } else {
        __personId = " "
      }
      val __transaction : Transaction?
      if (bundle.containsKey("transaction")) {
        if (Parcelable::class.java.isAssignableFrom(Transaction::class.java) ||
            Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
          // bundle.get returns whichever form was stored; the nullable cast lets the check below
          // report a clear error.
          __transaction = bundle.get("transaction") as Transaction?
        } else {
          throw UnsupportedOperationException(Transaction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if(__transaction == null) {
          throw IllegalArgumentException("Argument \"transaction\" is marked as non-null but was passed a null value.")
        }
      } else {
        // transaction has no default, so a bundle without it always fails.
        throw IllegalArgumentException("Required argument \"transaction\" is missing and does not have an android:defaultValue")
      }
      return IqamaIssuedFragmentArgs(__personId, __transaction)
    }
  }
}
