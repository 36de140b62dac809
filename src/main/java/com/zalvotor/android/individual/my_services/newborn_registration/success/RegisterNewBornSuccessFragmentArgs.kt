/*
 * Moves the success screen's arguments, a required transaction and a pending-children flag, into
 * and out of a Bundle. toBundle stores the transaction as Parcelable or Serializable, depending on
 * which interface Transaction implements, and fromBundle reads it back under the same key. Both
 * directions throw UnsupportedOperationException when Transaction implements neither. fromBundle
 * also throws IllegalArgumentException for a missing or null transaction. The flag falls back to
 * false on both ends.
 */
package com.zalvotor.android.individual.my_services.newborn_registration.success

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zenrenex.data.model.Transaction
import java.io.Serializable

data class RegisterNewBornSuccessFragmentArgs(
  val transaction: Transaction,
  val hasPendingChilds: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both interfaces is written as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Transaction::class.java)) {
      result.putParcelable("transaction", this.transaction as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
      result.putSerializable("transaction", this.transaction as Serializable)
    } else {
      throw UnsupportedOperationException(Transaction::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("hasPendingChilds", this.hasPendingChilds)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RegisterNewBornSuccessFragmentArgs {
      // The bundle's class loader is set to this class's loader so the stored transaction can be
      // unmarshalled with the app's own classes.
      bundle.classLoader = RegisterNewBornSuccessFragmentArgs::class.java.classLoader
      val __transaction : Transaction?
      if (bundle.containsKey("transaction")) {
        if (Parcelable::class.java.isAssignableFrom(Transaction::class.java) ||
            Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
          // An untyped get reads the value whichever storage form toBundle chose.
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
      val __hasPendingChilds : Boolean
      if (bundle.containsKey("hasPendingChilds")) {
        __hasPendingChilds = bundle.getBoolean("hasPendingChilds")
      } else {
        // A bundle without the key yields false, the same as the constructor default.
        __hasPendingChilds = false
      }
      return RegisterNewBornSuccessFragmentArgs(__transaction, __hasPendingChilds)
      }}
}
