/*
 * Carries the navigation arguments for the visa-issued screen: a required transaction and a file
 * path that may be null. toBundle writes them under the keys "transaction" and "filePath", and
 * fromBundle reads the same keys back, so the two methods must keep matching key names. At run
 * time, reflection checks that Transaction is Parcelable or Serializable before it is stored or
 * read; otherwise both methods throw.
 */
package com.zalvotor.android.individual.gov.service.visa.exit_re_entry.success

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zenrenex.data.model.Transaction

data class ExitReEntryVisaIssuedFragmentArgs(
    val transaction: Transaction,
    val filePath: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Transaction::class.java)) {
            result.putParcelable("transaction", this.transaction as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
            result.putSerializable("transaction", this.transaction as java.io.Serializable)
        } else {
            throw UnsupportedOperationException(Transaction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The path is written even when it is null, so the key exists and fromBundle accepts it.
        result.putString("filePath", this.filePath)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExitReEntryVisaIssuedFragmentArgs {
            // Sets this class's loader so a parcelled Transaction can be rebuilt when the bundle
            // is read.
            bundle.setClassLoader(ExitReEntryVisaIssuedFragmentArgs::class.java.classLoader)
            val __transaction : Transaction?
            if (bundle.containsKey("transaction")) {
                if (Parcelable::class.java.isAssignableFrom(Transaction::class.java) || java.io.Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
                    // Reads the value in either stored form and casts it, so a missing value or
                    // one stored as null throws below.
                    __transaction = bundle.get("transaction") as Transaction?
                    if (__transaction == null) {
                        throw IllegalArgumentException("Argument \"transaction\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Transaction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"transaction\" is missing and does not have an android:defaultValue")
            }
            val __filePath : String?
            if (bundle.containsKey("filePath")) {
                __filePath = bundle.getString("filePath")
            } else {
                throw IllegalArgumentException("Required argument \"filePath\" is missing and does not have an android:defaultValue")
            }
            return ExitReEntryVisaIssuedFragmentArgs(__transaction, __filePath)
        }
    }
}
