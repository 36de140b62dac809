/*
 * Packs and unpacks the arguments for the Ejar success destination: a required transaction, a
 * contract id and an accepted flag. toBundle writes them under fixed keys, and fromBundle reads
 * the same keys back, so the key strings in both methods must stay in step. The transaction is
 * stored as Parcelable or Serializable, depending on which interface EmptyTransaction implements,
 * and this is checked by reflection at run time.
 */
package com.zalvotor.android.individual.my_services.rental_contracts.success

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.zalvotor.android.data.model.EmptyTransaction

import java.io.Serializable

/**
 * A generated class used to access arguments passed into a destination.
 */
data class EjarContractSuccessFragmentArgs(
  val transaction: EmptyTransaction,
  val contractId: String = " ",
  val isAccepted: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tried before Serializable, so a type that implements both is stored as a
    // parcel.
    if (Parcelable::class.java.isAssignableFrom(EmptyTransaction::class.java)) {
      result.putParcelable("transaction", this.transaction as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(EmptyTransaction::class.java)) {
      result.putSerializable("transaction", this.transaction as Serializable)
    } else {
      throw UnsupportedOperationException(EmptyTransaction::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("contractId", this.contractId)
    result.putBoolean("isAccepted", this.isAccepted)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EjarContractSuccessFragmentArgs {
      // The class loader is set so the transaction's own class can be restored from this bundle.
      bundle.setClassLoader(EjarContractSuccessFragmentArgs::class.java.classLoader)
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
      val __contractId : String?
      if (bundle.containsKey("contractId")) {
        __contractId = bundle.getString("contractId")
        // A key that is present but holds null throws instead of taking the default, unlike a key
        // that is missing.
        if (__contractId == null) {
          throw IllegalArgumentException("Argument \"contractId\" is marked as non-null but was passed a null value.")
        }
      } else {
        __contractId = " "
      }
      val __isAccepted : Boolean
      if (bundle.containsKey("isAccepted")) {
        __isAccepted = bundle.getBoolean("isAccepted")
      } else {
        __isAccepted = false
      }
      return EjarContractSuccessFragmentArgs(__transaction, __contractId, __isAccepted)
    }
  }
}
