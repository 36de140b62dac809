/*
 * Navigation arguments for the sponsorship released screen, holding one required transaction.
 * toBundle writes it under the key "transaction" and fromBundle reads that same key back, so the
 * key string must match in both places.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.release.success

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.ReleaseSponsorshipTransaction
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class SponsorshipReleasedFragmentArgs(
    val transaction: ReleaseSponsorshipTransaction
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the class, not the instance. Parcelable is used when the type
        // implements both interfaces, and a type with neither throws instead of producing a
        // bundle.
        if (Parcelable::class.java.isAssignableFrom(ReleaseSponsorshipTransaction::class.java)) {
            result.putParcelable("transaction", this.transaction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReleaseSponsorshipTransaction::class.java)) {
            result.putSerializable("transaction", this.transaction as Serializable)
        } else {
            throw UnsupportedOperationException(
                    ReleaseSponsorshipTransaction::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SponsorshipReleasedFragmentArgs {
            // The class loader is set before reading so that a Parcelable transaction can be
            // unmarshalled with this app's classes.
            bundle.classLoader = SponsorshipReleasedFragmentArgs::class.java.classLoader
            val __transaction : ReleaseSponsorshipTransaction?
            if (bundle.containsKey("transaction")) {
                if (Parcelable::class.java.isAssignableFrom(ReleaseSponsorshipTransaction::class.java) ||
                        Serializable::class.java.isAssignableFrom(ReleaseSponsorshipTransaction::class.java)) {
                    // The cast is nullable, so a stored null reaches the explicit null check below
                    // instead of failing the cast.
                    __transaction = bundle.get("transaction") as ReleaseSponsorshipTransaction?
                } else {
                    throw UnsupportedOperationException(
                            ReleaseSponsorshipTransaction::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum.")
                }
                if(__transaction == null) {
                    throw IllegalArgumentException("Argument \"transaction\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key is an error rather than a default, because the transaction has no
                // fallback value.
                throw IllegalArgumentException("Required argument \"transaction\" is missing and does not have an android:defaultValue")
            }
            return SponsorshipReleasedFragmentArgs(__transaction)
        }
    }
}
