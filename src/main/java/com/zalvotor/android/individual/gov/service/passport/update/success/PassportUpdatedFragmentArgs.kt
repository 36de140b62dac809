/*
 * Converts the success screen's single required navigation argument, a Transaction, to and from a
 * Bundle under the key "transaction". toBundle picks Parcelable or Serializable storage by
 * checking the Transaction class, and fromBundle reads the value back. fromBundle throws if the
 * key is missing, if the stored value is null, or if the class is neither Parcelable nor
 * Serializable.
 */
package com.zalvotor.android.individual.gov.service.passport.update.success

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zenrenex.data.model.Transaction
import java.io.Serializable

data class PassportUpdatedFragmentArgs(
    val transaction: Transaction
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check runs on the declared Transaction class, not on the runtime object, so every
        // instance takes the same branch.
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
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        fun fromBundle(bundle: Bundle): PassportUpdatedFragmentArgs {
            // Setting the loader lets the bundle unmarshal the app's own Transaction class.
            bundle.classLoader = PassportUpdatedFragmentArgs::class.java.classLoader
            val __transaction : Transaction?
            if (bundle.containsKey("transaction")) {
                if (Parcelable::class.java.isAssignableFrom(Transaction::class.java) ||
                        Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
                    // bundle.get returns the value however it was stored, so this one read covers
                    // both the Parcelable and the Serializable case.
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
            return PassportUpdatedFragmentArgs(__transaction)
        }
    }
}
