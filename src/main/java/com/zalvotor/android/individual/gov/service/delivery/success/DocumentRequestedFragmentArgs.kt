/*
 * Holds the arguments of the document-requested screen and converts them to and from a Bundle.
 * toBundle writes a transaction and a file path under fixed keys, and fromBundle restores them. It
 * throws when the transaction is absent or null and falls back to a default path.
 */
package com.zalvotor.android.individual.gov.service.delivery.success

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.DeliveryRequestTransaction
import java.io.Serializable

/**
 * When omitted, filePath is the text "null" rather than a null reference.
 */
data class DocumentRequestedFragmentArgs(
    val transaction: DeliveryRequestTransaction,
    val filePath: String? = "null"
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable wins over Serializable when the class implements both; fromBundle reads either
    // form back through bundle.get.
    if (Parcelable::class.java.isAssignableFrom(DeliveryRequestTransaction::class.java)) {
      result.putParcelable("transaction", this.transaction as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DeliveryRequestTransaction::class.java)) {
      result.putSerializable("transaction", this.transaction as Serializable)
    } else {
      throw UnsupportedOperationException(DeliveryRequestTransaction::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("filePath", this.filePath)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DocumentRequestedFragmentArgs {
      // The class loader is set before any read so DeliveryRequestTransaction can be resolved
      // while a Parcelable is unpacked.
      bundle.setClassLoader(DocumentRequestedFragmentArgs::class.java.classLoader)
      val __transaction : DeliveryRequestTransaction?
      if (bundle.containsKey("transaction")) {
        if (Parcelable::class.java.isAssignableFrom(DeliveryRequestTransaction::class.java) ||
            Serializable::class.java.isAssignableFrom(DeliveryRequestTransaction::class.java)) {
          __transaction = bundle.get("transaction") as DeliveryRequestTransaction?
        } else {
          throw UnsupportedOperationException(DeliveryRequestTransaction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key holding null is rejected just like a missing key, so the returned args always
        // carry a transaction.
        if (__transaction == null) {
          throw IllegalArgumentException("Argument \"transaction\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"transaction\" is missing and does not have an android:defaultValue")
      }
      val __filePath : String?
      if (bundle.containsKey("filePath")) {
        __filePath = bundle.getString("filePath")
      } else {
        __filePath = "null"
      }
      return DocumentRequestedFragmentArgs(__transaction, __filePath)
    }
  }
}
