/*
 * Carries the beneficiary, the transaction and two display strings to the passport-issued screen
 * as a Bundle and back. toBundle writes each value under its own key and fromBundle reads the same
 * keys, so a bundle from toBundle gives back the same four values. Each object value is stored as
 * Parcelable when its declared class implements that interface, otherwise as Serializable. The two
 * strings are optional when read.
 */
package com.zalvotor.android.individual.gov.service.passport.issue.success

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.Beneficiary
import com.zenrenex.data.model.Transaction
import java.io.Serializable

/**
 * Arguments of the passport-issued success screen. The transaction travels under "transaction",
 * the key ServiceSuccessFragment reads to choose its module; the two strings default to a single
 * space.
 */
data class PassportIssuedFragmentArgs(
    val passportBeneficiary: Beneficiary,
    val transaction: Transaction,
    val issuancePeriod: String = " ",
    val branchName: String = " "
) : NavArgs {
    /**
     * All four values are written, including strings that still hold the single-space default, so
     * a bundle built here never takes the default branch in fromBundle.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a class implementing both is parcelled;
        // the test is on the declared class, not on the runtime object.
        if (Parcelable::class.java.isAssignableFrom(Beneficiary::class.java)) {
            result.putParcelable("passportBeneficiary", this.passportBeneficiary as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Beneficiary::class.java)) {
            result.putSerializable("passportBeneficiary", this.passportBeneficiary as Serializable)
        } else {
            // With neither interface the call fails here, before the transaction is looked at.
            throw UnsupportedOperationException(Beneficiary::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The transaction is stored by the same choice as the beneficiary.
        if (Parcelable::class.java.isAssignableFrom(Transaction::class.java)) {
            result.putParcelable("transaction", this.transaction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
            result.putSerializable("transaction", this.transaction as Serializable)
        } else {
            throw UnsupportedOperationException(Transaction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("issuancePeriod", this.issuancePeriod)
        result.putString("branchName", this.branchName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PassportIssuedFragmentArgs {
            // The class loader lets get rebuild parcelled app classes when it reads them.
            bundle.classLoader = PassportIssuedFragmentArgs::class.java.classLoader
            // The beneficiary is required: no key, or a key holding null, throws
            // IllegalArgumentException, and a class with neither interface throws
            // UnsupportedOperationException.
            val __passportBeneficiary: Beneficiary?
            if (bundle.containsKey("passportBeneficiary")) {
                if (Parcelable::class.java.isAssignableFrom(Beneficiary::class.java) || Serializable::class.java.isAssignableFrom(Beneficiary::class.java)) {
                    // get returns the stored object however it was written, and the nullable cast
                    // lets a null reach the check below instead of failing in the cast.
                    __passportBeneficiary = bundle.get("passportBeneficiary") as Beneficiary?
                    if (__passportBeneficiary == null) {
                        throw IllegalArgumentException("Argument \"passportBeneficiary\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Beneficiary::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"passportBeneficiary\" is missing and does not have an android:defaultValue")
            }
            // The transaction has the same three outcomes as the beneficiary.
            val __transaction: Transaction?
            if (bundle.containsKey("transaction")) {
                if (Parcelable::class.java.isAssignableFrom(Transaction::class.java) || Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
                    __transaction = bundle.get("transaction") as Transaction?
                    if (__transaction == null) {
                        throw IllegalArgumentException("Argument \"transaction\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Transaction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"transaction\" is missing and does not have an android:defaultValue")
            }
            // Absent strings fall back to the single-space default; a key holding null is rejected.
            val __issuancePeriod: String = if (bundle.containsKey("issuancePeriod")) {
                bundle.getString("issuancePeriod")
                    ?: throw IllegalArgumentException("Argument \"issuancePeriod\" is marked as non-null but was passed a null value.")
            } else " "
            val __branchName: String = if (bundle.containsKey("branchName")) {
                bundle.getString("branchName")
                    ?: throw IllegalArgumentException("Argument \"branchName\" is marked as non-null but was passed a null value.")
            } else " "
            // For example, a bundle holding both objects and only branchName "Riyadh" gives
            // issuancePeriod " " and branchName "Riyadh".
            return PassportIssuedFragmentArgs(__passportBeneficiary, __transaction, __issuancePeriod, __branchName)
        }
    }
}
