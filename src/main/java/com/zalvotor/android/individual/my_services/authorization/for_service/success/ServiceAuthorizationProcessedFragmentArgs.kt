/*
 * Carries the success screen's navigation arguments and converts them to and from a Bundle.
 * toBundle writes the two strings under their names and stores the transaction as Parcelable or
 * Serializable, whichever the class implements at runtime. fromBundle reverses this, filling
 * absent strings with a single space and rejecting a missing or null transaction. Both methods
 * must use the same keys ("successTitle", "successMessage" and "transaction") or a round trip
 * loses data.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.success

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.ProcessAuthorizationTransaction
import java.io.Serializable

data class ServiceAuthorizationProcessedFragmentArgs(
    val successTitle: String = " ",
    val successMessage: String = " ",
    val transaction: ProcessAuthorizationTransaction
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("successTitle", this.successTitle)
        result.putString("successMessage", this.successMessage)
        // Parcelable is checked first, so a class that implements both is stored as Parcelable; a
        // class that implements neither makes the call throw UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(ProcessAuthorizationTransaction::class.java)) {
            result.putParcelable("transaction", this.transaction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProcessAuthorizationTransaction::class.java)) {
            result.putSerializable("transaction", this.transaction as Serializable)
        } else {
            throw UnsupportedOperationException(ProcessAuthorizationTransaction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ServiceAuthorizationProcessedFragmentArgs {
            // Setting the class loader lets the bundle rebuild the stored transaction class when
            // it is read back.
            bundle.classLoader = ServiceAuthorizationProcessedFragmentArgs::class.java.classLoader
            val __successTitle: String
            // An absent key falls back to " ", but a key that is present with a null value throws;
            // for example, a bundle without "successTitle" gives a title of " ".
            if (bundle.containsKey("successTitle")) {
                __successTitle = bundle.getString("successTitle")
                    ?: throw IllegalArgumentException("Argument \"successTitle\" is marked as non-null but was passed a null value.")
            } else {
                __successTitle = " "
            }
            val __successMessage: String
            if (bundle.containsKey("successMessage")) {
                __successMessage = bundle.getString("successMessage")
                    ?: throw IllegalArgumentException("Argument \"successMessage\" is marked as non-null but was passed a null value.")
            } else {
                __successMessage = " "
            }
            if (bundle.containsKey("transaction")) {
                val __transaction: ProcessAuthorizationTransaction?
                if (Parcelable::class.java.isAssignableFrom(ProcessAuthorizationTransaction::class.java) || Serializable::class.java.isAssignableFrom(ProcessAuthorizationTransaction::class.java)) {
                    __transaction = bundle.get("transaction") as ProcessAuthorizationTransaction?
                } else {
                    throw UnsupportedOperationException(ProcessAuthorizationTransaction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__transaction == null) {
                    throw IllegalArgumentException("Argument \"transaction\" is marked as non-null but was passed a null value.")
                } else {
                    return ServiceAuthorizationProcessedFragmentArgs(
                        __successTitle,
                        __successMessage,
                        __transaction
                    )
                }
            } else {
                // Unlike the two strings, the transaction has no default, so a bundle without it
                // cannot build the arguments.
                throw IllegalArgumentException("Required argument \"transaction\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
