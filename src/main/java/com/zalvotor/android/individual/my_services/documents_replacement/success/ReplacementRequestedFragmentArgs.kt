/*
 * Carries one required DocumentReplacementTransaction between navigation destinations, under the
 * bundle key "transaction". toBundle writes it as Parcelable or Serializable, picking whichever
 * interface the class turns out to implement when checked at runtime. fromBundle reads the same
 * key back and rejects a bundle that lacks the key or maps it to null. Both methods depend on the
 * literal key string matching exactly, so renaming it in one place breaks the round trip.
 */
package com.zalvotor.android.individual.my_services.documents_replacement.success

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.DocumentReplacementTransaction
import java.io.Serializable

data class ReplacementRequestedFragmentArgs(
    val transaction: DocumentReplacementTransaction
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a class implementing both interfaces is always stored as
        // Parcelable; if it implements neither, building the bundle throws instead of silently
        // dropping the argument.
        if (Parcelable::class.java.isAssignableFrom(DocumentReplacementTransaction::class.java)) {
            result.putParcelable("transaction", this.transaction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DocumentReplacementTransaction::class.java)) {
            result.putSerializable("transaction", this.transaction as Serializable)
        } else {
            throw UnsupportedOperationException(DocumentReplacementTransaction::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReplacementRequestedFragmentArgs {
            // The bundle needs the app's class loader to unmarshal the app-defined transaction
            // class when the entry is read.
            bundle.classLoader = ReplacementRequestedFragmentArgs::class.java.classLoader
            val __transaction : DocumentReplacementTransaction?
            if (bundle.containsKey("transaction")) {
                if (Parcelable::class.java.isAssignableFrom(DocumentReplacementTransaction::class.java)
                    || Serializable::class.java.isAssignableFrom(DocumentReplacementTransaction::class.java)) {
                    // bundle.get returns the stored object whichever way it was written, so one
                    // cast covers both the Parcelable and Serializable paths.
                    __transaction = bundle.get("transaction") as DocumentReplacementTransaction?
                } else {
                    throw UnsupportedOperationException(
                        DocumentReplacementTransaction::class.java.name + " must implement " +
                                "Parcelable or Serializable or must be an Enum."
                    )
                }
                // A present key holding null is refused as well, because the data class property
                // is non-null.
                if (__transaction == null) {
                    throw IllegalArgumentException("Argument \"transaction\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"transaction\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return ReplacementRequestedFragmentArgs(__transaction)
        }
    }
}
