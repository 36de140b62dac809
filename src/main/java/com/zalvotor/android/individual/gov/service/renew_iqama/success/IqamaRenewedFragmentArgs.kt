/*
 * Carries the one required argument of the Iqama renewed screen, the Transaction, to and from a
 * Bundle under the key "transaction". toBundle and fromBundle must use the same key and the same
 * choice of storage. A Transaction type that is neither Parcelable nor Serializable, a missing key
 * or a null value throws instead of building the args.
 */
package com.zalvotor.android.individual.gov.service.renew_iqama.success

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zenrenex.data.model.Transaction
import java.io.Serializable

data class IqamaRenewedFragmentArgs(
    val transaction: Transaction
) : NavArgs {
    /**
     * The storage is chosen from the declared Transaction class, not the runtime object.
     * Parcelable is checked first, so a type that is both is stored as Parcelable.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // "transaction" is the key ServiceSuccessFragment reads to build its module.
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
        fun fromBundle(bundle: Bundle): IqamaRenewedFragmentArgs {
            // The bundle needs this class's loader so that the stored Transaction subclass can be
            // rebuilt when it is read.
            bundle.setClassLoader(IqamaRenewedFragmentArgs::class.java.classLoader)
            val __transaction: Transaction?
            if (bundle.containsKey("transaction")) {
                if (Parcelable::class.java.isAssignableFrom(Transaction::class.java) ||
                        Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
                    // bundle.get reads the value however it was stored, Parcelable or
                    // Serializable, and the nullable cast lets the null check below report a null
                    // value.
                    __transaction = bundle.get("transaction") as Transaction?
                } else {
                    throw UnsupportedOperationException(Transaction::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__transaction == null) {
                    throw IllegalArgumentException("Argument \"transaction\" is marked as non-null but was passed a null value.")
                }
            } else {
                // An absent key is an error rather than a default, because the argument has no
                // default value.
                throw IllegalArgumentException("Required argument \"transaction\" is missing and does not have an android:defaultValue")
            }
            return IqamaRenewedFragmentArgs(__transaction)
        }
    }
}
