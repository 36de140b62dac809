/*
 * Packs the renewal period, user and transaction into a Bundle for navigation and rebuilds them
 * from one on the receiving side. toBundle and fromBundle must agree on the three keys
 * renewalPeriod, userBasic and transaction, so a key renamed in one method breaks the round trip.
 * Each object is stored as Parcelable or Serializable depending on what its class implements,
 * checked at runtime. fromBundle rejects a missing or null value for any of the three arguments
 * with an exception instead of returning defaults.
 */
package com.zalvotor.android.individual.gov.service.driving_license.success

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.UserBasic
import com.zenrenex.data.model.Transaction
import java.io.Serializable

data class DrivingLicenseRenewedFragmentArgs(
        val renewalPeriod: String,
        val userBasic: UserBasic,
        val transaction: Transaction
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("renewalPeriod", this.renewalPeriod)
        // Parcelable is tested first, so a class implementing both interfaces goes in as
        // Parcelable; a class implementing neither makes toBundle throw before anything is
        // returned.
        if (Parcelable::class.java.isAssignableFrom(UserBasic::class.java)) {
            result.putParcelable("userBasic", this.userBasic as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserBasic::class.java)) {
            result.putSerializable("userBasic", this.userBasic as Serializable)
        } else {
            throw UnsupportedOperationException(UserBasic::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Same choice for the transaction; if UserBasic already failed above, this check is never
        // reached.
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
        fun fromBundle(bundle: Bundle): DrivingLicenseRenewedFragmentArgs {
            // Setting the class loader lets the bundle find app classes such as UserBasic when it
            // reads parcelled values.
            bundle.classLoader = DrivingLicenseRenewedFragmentArgs::class.java.classLoader
            val __renewalPeriod : String?
            if (bundle.containsKey("renewalPeriod")) {
                __renewalPeriod = bundle.getString("renewalPeriod")
                // A key that is present but holds null gets a different message from a key that is
                // absent, which tells a caller passing null apart from one that never set the
                // argument.
                if (__renewalPeriod == null) {
                    throw IllegalArgumentException("Argument \"renewalPeriod\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"renewalPeriod\" is missing and does not have an android:defaultValue")
            }
            val __userBasic : UserBasic?
            if (bundle.containsKey("userBasic")) {
                if (Parcelable::class.java.isAssignableFrom(UserBasic::class.java) ||
                        Serializable::class.java.isAssignableFrom(UserBasic::class.java)) {
                    // bundle.get returns whichever form was stored, so one read serves both the
                    // Parcelable and the Serializable path.
                    __userBasic = bundle.get("userBasic") as UserBasic?
                } else {
                    throw UnsupportedOperationException(UserBasic::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__userBasic == null) {
                    throw IllegalArgumentException("Argument \"userBasic\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userBasic\" is missing and does not have an android:defaultValue")
            }
            val __transaction : Transaction?
            if (bundle.containsKey("transaction")) {
                if (Parcelable::class.java.isAssignableFrom(Transaction::class.java) ||
                        Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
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
            // Checks run in parameter order, so a bundle lacking all three keys reports only
            // renewalPeriod as missing.
            return DrivingLicenseRenewedFragmentArgs(__renewalPeriod, __userBasic, __transaction)
        }
    }
}
