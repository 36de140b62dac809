/*
 * Carries the driver authorization transaction as a navigation argument, writing it into a Bundle
 * under the key "transaction" and reading it back. toBundle and fromBundle must use the same key.
 * The storage branch follows whether the transaction class is Parcelable or Serializable, and both
 * directions throw UnsupportedOperationException when it is neither.
 */
package com.zalvotor.android.individual.vehicles.authorization.issue.success

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.DriverAuthorizationTransaction
import java.io.Serializable

data class VehicleAuthorizationIssuedFragmentArgs(
    val transaction: DriverAuthorizationTransaction
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class implementing both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(DriverAuthorizationTransaction::class.java)) {
            result.putParcelable("transaction", this.transaction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DriverAuthorizationTransaction::class.java)) {
            result.putSerializable("transaction", this.transaction as Serializable)
        } else {
            throw UnsupportedOperationException(DriverAuthorizationTransaction::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VehicleAuthorizationIssuedFragmentArgs {
            // Sets the class loader so the stored transaction's class can be resolved when the
            // Bundle is unmarshalled.
            bundle.setClassLoader(VehicleAuthorizationIssuedFragmentArgs::class.java.classLoader)
            val __transaction : DriverAuthorizationTransaction?
            if (bundle.containsKey("transaction")) {
                if (Parcelable::class.java.isAssignableFrom(DriverAuthorizationTransaction::class.java) || Serializable::class.java.isAssignableFrom(DriverAuthorizationTransaction::class.java)) {
                    // The cast throws ClassCastException if the key holds an object of another
                    // type.
                    __transaction = bundle.get("transaction") as DriverAuthorizationTransaction?
                } else {
                    throw UnsupportedOperationException(DriverAuthorizationTransaction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null is rejected, just like a missing one.
                if (__transaction == null) {
                    throw IllegalArgumentException("Argument \"transaction\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default, so an absent key fails immediately.
                throw IllegalArgumentException("Required argument \"transaction\" is missing and does not have an android:defaultValue")
            }
            return VehicleAuthorizationIssuedFragmentArgs(__transaction)
        }
    }
}
