/*
 * Holds the navigation arguments for the issued-visa screen: the transaction and an optional PDF
 * file path. toBundle writes both under the keys "transaction" and "filePath", and fromBundle
 * reads them back. The transaction is stored as Parcelable or Serializable, depending on what
 * Transaction implements. fromBundle requires both keys to be present and rejects a null
 * transaction.
 */
package com.zalvotor.android.individual.gov.service.visa.final_exit.success

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zenrenex.data.model.Transaction
import java.io.Serializable

data class FinalExitVisaIssuedFragmentArgs(val transaction: Transaction, val filePath: String?) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the class, not the instance, so every transaction is stored the
        // same way. If Transaction implements both interfaces, Parcelable wins.
        if (Parcelable::class.java.isAssignableFrom(Transaction::class.java)) {
            result.putParcelable("transaction", this.transaction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
            result.putSerializable("transaction", this.transaction as Serializable)
        } else {
            throw UnsupportedOperationException(Transaction::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key is written even when filePath is null, so fromBundle finds it and returns a null
        // path.
        result.putString("filePath", this.filePath)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FinalExitVisaIssuedFragmentArgs {
            // The class loader is set so that a Parcelable transaction can be unmarshalled from
            // the bundle.
            bundle.setClassLoader(FinalExitVisaIssuedFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("transaction")) {
                val transaction: Transaction
                if (Parcelable::class.java.isAssignableFrom(Transaction::class.java) || Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
                    // If the key holds null, this throws IllegalArgumentException instead of
                    // building args.
                    transaction = bundle.get("transaction") as Transaction? ?:
                        throw IllegalArgumentException("Argument \"transaction\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(Transaction::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key must be present even though its value may be null. A bundle lacking it
                // throws, while a bundle holding a null under it is accepted.
                if (bundle.containsKey("filePath")) {
                    return FinalExitVisaIssuedFragmentArgs(transaction, bundle.getString("filePath"))
                } else {
                    throw IllegalArgumentException("Required argument \"filePath\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"transaction\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
