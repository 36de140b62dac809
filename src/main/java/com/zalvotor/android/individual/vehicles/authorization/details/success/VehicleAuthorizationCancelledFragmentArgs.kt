/*
 * Carries the single required transaction argument to the cancelled success screen by packing it
 * into a Bundle under the key "transaction" and reading it back. toBundle and fromBundle must use
 * the same key and the same Parcelable-before-Serializable choice, or a round trip fails.
 */
package com.zalvotor.android.individual.vehicles.authorization.details.success

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.CancelDriverAuthorizationTransaction
import java.io.Serializable

data class VehicleAuthorizationCancelledFragmentArgs(
    val transaction: CancelDriverAuthorizationTransaction
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(CancelDriverAuthorizationTransaction::class.java)) {
            result.putParcelable("transaction", this.transaction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CancelDriverAuthorizationTransaction::class.java)) {
            result.putSerializable("transaction", this.transaction as Serializable)
        } else {
            // The checks look at the declared class, not at the instance, so this branch either
            // always runs or never runs for a given build.
            throw UnsupportedOperationException(CancelDriverAuthorizationTransaction::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VehicleAuthorizationCancelledFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal the stored transaction with this
            // app's classes rather than the framework loader.
            bundle.classLoader = VehicleAuthorizationCancelledFragmentArgs::class.java.classLoader
            val __transaction : CancelDriverAuthorizationTransaction
            if (bundle.containsKey("transaction")) {
                // This is the same class-level check as in toBundle. A type that implements
                // neither interface is rejected before any read.
                if (Parcelable::class.java.isAssignableFrom(CancelDriverAuthorizationTransaction::class.java) || Serializable::class.java.isAssignableFrom(CancelDriverAuthorizationTransaction::class.java)) {
                    // A stored null becomes IllegalArgumentException. A value of another type
                    // fails the cast with ClassCastException.
                    __transaction = bundle.get("transaction") as CancelDriverAuthorizationTransaction?
                            ?: throw IllegalArgumentException("Argument \"transaction\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(CancelDriverAuthorizationTransaction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // There is no default value, so an absent key is always an error rather than a
                // fallback.
                throw IllegalArgumentException("Required argument \"transaction\" is missing and does not have an android:defaultValue")
            }
            return VehicleAuthorizationCancelledFragmentArgs(__transaction)
        }
    }
}
