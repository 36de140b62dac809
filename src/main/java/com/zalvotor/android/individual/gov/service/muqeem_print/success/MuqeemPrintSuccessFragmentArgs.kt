/*
 * Holds the two navigation arguments of the Muqeem print success screen and converts them to and
 * from a Bundle under the keys personId and transaction. toBundle stores the transaction as
 * Parcelable or Serializable, depending on what the Transaction class implements, and fromBundle
 * reads it back with a cast, so the two are meant to be used as a pair. fromBundle rejects a
 * missing or null value for either key.
 */
package com.zalvotor.android.individual.gov.service.muqeem_print.success

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zenrenex.data.model.Transaction
import java.io.Serializable

data class MuqeemPrintSuccessFragmentArgs(val personId: String, val transaction: Transaction) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("personId", this.personId)
        // The test is made on the declared Transaction class, not on the instance, and when the
        // class implements both interfaces the Parcelable path wins.
        if (Parcelable::class.java.isAssignableFrom(Transaction::class.java)) {
            __result.putParcelable("transaction", this.transaction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
            __result.putSerializable("transaction", this.transaction as Serializable)
        } else {
            throw UnsupportedOperationException(Transaction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MuqeemPrintSuccessFragmentArgs {
            // The class loader is set before any read so that the transaction can be unmarshalled
            // with this app's classes.
            bundle.classLoader = MuqeemPrintSuccessFragmentArgs::class.java.classLoader
            val __personId: String
            if (bundle.containsKey("personId")) {
                // A key that is present but holds null gets its own message, separate from the one
                // for a missing key.
                __personId = bundle.getString("personId") ?: throw IllegalArgumentException("Argument \"personId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"personId\" is missing and does not have an android:defaultValue")
            }
            val __transaction: Transaction
            if (bundle.containsKey("transaction")) {
                if (Parcelable::class.java.isAssignableFrom(Transaction::class.java) || Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
                    __transaction = bundle.get("transaction") as Transaction? ?: throw IllegalArgumentException("Argument \"transaction\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(Transaction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"transaction\" is missing and does not have an android:defaultValue")
            }
            return MuqeemPrintSuccessFragmentArgs(__personId, __transaction)
        }
    }
}
