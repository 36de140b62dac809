/*
 * Carries the four navigation arguments of the renewal success screen and converts them to and
 * from a Bundle. toBundle stores each property under its own name; fromBundle reads those keys
 * back, requiring the beneficiary, transaction and filePath keys to be present and falling back to
 * a single space when renewalPeriod is absent. Beneficiary and Transaction must be Parcelable or
 * Serializable, or both directions throw UnsupportedOperationException. For example, a bundle
 * holding a beneficiary, a transaction and filePath set to null yields args with renewalPeriod " "
 * and filePath null.
 */
package com.zalvotor.android.individual.gov.service.passport.renew.success

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.Beneficiary
import com.zenrenex.data.model.Transaction
import java.io.Serializable

data class PassportRenewedFragmentArgs(
    val passportBeneficiary: Beneficiary,
    val transaction: Transaction,
    val renewalPeriod: String = " ",
    val filePath: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Beneficiary::class.java)) {
            result.putParcelable("passportBeneficiary", this.passportBeneficiary as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Beneficiary::class.java)) {
            result.putSerializable("passportBeneficiary", this.passportBeneficiary as Serializable)
        } else {
            throw UnsupportedOperationException(Beneficiary::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Transaction::class.java)) {
            result.putParcelable("transaction", this.transaction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
            result.putSerializable("transaction", this.transaction as Serializable)
        } else {
            throw UnsupportedOperationException(Transaction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("renewalPeriod", this.renewalPeriod)
        // A null path is still stored under the key, so containsKey stays true and fromBundle
        // reads the null back.
        result.putString("filePath", this.filePath)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PassportRenewedFragmentArgs {
            // Lets the bundle unmarshal the app's own Parcelable classes when get is called below.
            bundle.classLoader = PassportRenewedFragmentArgs::class.java.classLoader
            val __passportBeneficiary : Beneficiary?
            if (bundle.containsKey("passportBeneficiary")) {
                if (Parcelable::class.java.isAssignableFrom(Beneficiary::class.java) || Serializable::class.java.isAssignableFrom(Beneficiary::class.java)) {
                    // A stored value of another type makes this cast throw ClassCastException.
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
            val __transaction : Transaction?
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
            val __renewalPeriod : String?
            if (bundle.containsKey("renewalPeriod")) {
                __renewalPeriod = bundle.getString("renewalPeriod")
                // Unlike filePath, a present key holding null is rejected here.
                if (__renewalPeriod == null) {
                    throw IllegalArgumentException("Argument \"renewalPeriod\" is marked as non-null but was passed a null value.")
                }
            } else {
                __renewalPeriod = " "
            }
            val __filePath : String?
            if (bundle.containsKey("filePath")) {
                // A present key holding null is accepted and passed on as a null path.
                __filePath = bundle.getString("filePath")
            } else {
                throw IllegalArgumentException("Required argument \"filePath\" is missing and does not have an android:defaultValue")
            }
            return PassportRenewedFragmentArgs(__passportBeneficiary, __transaction, __renewalPeriod, __filePath)
        }
    }
}
