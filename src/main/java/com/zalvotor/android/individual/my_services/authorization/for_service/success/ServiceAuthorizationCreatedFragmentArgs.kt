/*
 * Carries the one required argument of the authorization-created success screen, a
 * CreateAuthorizationTransaction, to and from a Bundle under the key "transaction". toBundle
 * checks Parcelable first and then Serializable, and uses the first interface the class
 * implements. fromBundle sets the class loader, reads the key back and throws
 * IllegalArgumentException for a missing key or a null value. Both directions throw
 * UnsupportedOperationException if the type implements neither interface. The two methods depend
 * on the same key string.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.success

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.CreateAuthorizationTransaction
import java.io.Serializable

data class ServiceAuthorizationCreatedFragmentArgs(
    val transaction: CreateAuthorizationTransaction
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the declared class, so the branch never varies between calls.
        if (Parcelable::class.java.isAssignableFrom(CreateAuthorizationTransaction::class.java)) {
            result.putParcelable("transaction", this.transaction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CreateAuthorizationTransaction::class.java)) {
            result.putSerializable("transaction", this.transaction as Serializable)
        } else {
            throw UnsupportedOperationException(
                CreateAuthorizationTransaction::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ServiceAuthorizationCreatedFragmentArgs {
            // The loader is set first so the app's own transaction class can be unmarshalled from
            // a bundle that came through a parcel.
            bundle.classLoader =
                ServiceAuthorizationCreatedFragmentArgs::class.java.classLoader
            val __transaction : CreateAuthorizationTransaction?
            if (bundle.containsKey("transaction")) {
                // This repeats the interface check on read, so a type that cannot be stored also
                // fails when it is retrieved.
                if (Parcelable::class.java.isAssignableFrom(CreateAuthorizationTransaction::class.java) ||
                    Serializable::class.java.isAssignableFrom(CreateAuthorizationTransaction::class.java)) {
                    // The cast to the nullable type lets a stored null through to the check below,
                    // while a wrong type throws ClassCastException.
                    __transaction =
                        bundle.get("transaction") as CreateAuthorizationTransaction?
                    if (__transaction == null) {
                        throw java.lang.IllegalArgumentException(
                            "Argument \"transaction\" is marked as non-null but was passed a null value."
                        )
                    }
                } else {
                    throw java.lang.UnsupportedOperationException(
                        CreateAuthorizationTransaction::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // No default exists, so a missing transaction stops construction instead of
                // leaving the property unset.
                throw java.lang.IllegalArgumentException(
                    "Required argument \"transaction\" is missing and does not have an android:defaultValue"
                )
            }
            return ServiceAuthorizationCreatedFragmentArgs(__transaction)
        }
    }
}
