/*
 * Carries the navigation arguments for the permit-cancelled screen and converts them to and from a
 * Bundle under the keys "transaction", "personId" and "referenceNumber". toBundle writes the
 * transaction as Parcelable or Serializable, depending on which interface EmptyTransaction
 * implements. fromBundle reads the same keys back and throws if the transaction or personId is
 * missing or null. The reference number is optional and falls back to a single space.
 */
package com.zalvotor.android.individual.gov.service.travel_permits.view.success

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.EmptyTransaction
import java.io.Serializable

data class PermitCancelledFragmentArgs(
    val transaction: EmptyTransaction,
    val personId: String,
    val referenceNumber: String? = " "
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The checks run on the class, not the instance, so EmptyTransaction's type alone decides
        // the branch, and Parcelable is tried first.
        if (Parcelable::class.java.isAssignableFrom(EmptyTransaction::class.java)) {
            result.putParcelable("transaction", this.transaction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EmptyTransaction::class.java)) {
            result.putSerializable("transaction", this.transaction as Serializable)
        } else {
            throw UnsupportedOperationException(EmptyTransaction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("personId", this.personId)
        // A null reference number is stored as null, and fromBundle then returns null rather than
        // the single-space default.
        result.putString("referenceNumber", this.referenceNumber)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PermitCancelledFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal the transaction's class when it
            // is read back.
            bundle.classLoader = PermitCancelledFragmentArgs::class.java.classLoader
            val __transaction : EmptyTransaction?
            if (bundle.containsKey("transaction")) {
                if (Parcelable::class.java.isAssignableFrom(EmptyTransaction::class.java) ||
                    Serializable::class.java.isAssignableFrom(EmptyTransaction::class.java)) {
                    // A present key that holds null still throws, because the property is
                    // non-null.
                    __transaction = bundle.get("transaction") as EmptyTransaction?
                    if (__transaction == null) {
                        throw IllegalArgumentException("Argument \"transaction\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(EmptyTransaction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"transaction\" is missing and does not have an android:defaultValue")
            }
            val __personId : String?
            if (bundle.containsKey("personId")) {
                __personId = bundle.getString("personId")
                if (__personId == null) {
                    throw IllegalArgumentException("Argument \"personId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"personId\" is missing and does not have an android:defaultValue")
            }
            val __referenceNumber : String?
            if (bundle.containsKey("referenceNumber")) {
                // A present key with a null value yields null here, while a missing key gets the
                // single-space default.
                __referenceNumber = bundle.getString("referenceNumber")
            } else {
                __referenceNumber = " "
            }
            return PermitCancelledFragmentArgs(__transaction, __personId, __referenceNumber)
        }
    }
}
