/*
 * Carries the success screen's arguments, the absent case transaction and the person id, into and
 * out of a Bundle. toBundle() writes them under the keys "transaction" and "personId".
 * fromBundle() reads the same keys. So key names must change in both places together.
 */
package com.zalvotor.android.individual.gov.service.absence.success

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.AbsentCaseTransaction
import java.io.Serializable

data class RegisterAsAbsentSuccessFragmentArgs(
        val transaction: AbsentCaseTransaction,
        val personId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as
        // Parcelable. A type implementing neither throws before anything is written.
        if (Parcelable::class.java.isAssignableFrom(AbsentCaseTransaction::class.java)) {
            result.putParcelable("transaction", this.transaction as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AbsentCaseTransaction::class.java)) {
            result.putSerializable("transaction", this.transaction as Serializable?)
        } else {
            throw UnsupportedOperationException(AbsentCaseTransaction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("personId", this.personId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterAsAbsentSuccessFragmentArgs {
            // Sets the class loader so the stored transaction can be rebuilt with this app's
            // classes.
            bundle.classLoader = RegisterAsAbsentSuccessFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("transaction")) {
                throw IllegalArgumentException("Required argument \"transaction\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(AbsentCaseTransaction::class.java) && !Serializable::class.java.isAssignableFrom(AbsentCaseTransaction::class.java)) {
                throw UnsupportedOperationException(AbsentCaseTransaction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // bundle.get returns the object in whichever form it was stored. A key that is
                // present but holds null is rejected here.
                val transaction: AbsentCaseTransaction = bundle.get("transaction") as AbsentCaseTransaction? ?: throw IllegalArgumentException("Argument \"transaction\" is marked as non-null but was passed a null value.")
                if (!bundle.containsKey("personId")) {
                    throw IllegalArgumentException("Required argument \"personId\" is missing and does not have an android:defaultValue")
                } else {
                    // A present "personId" key with a null value also throws. The result therefore
                    // always has both fields non-null.
                    return RegisterAsAbsentSuccessFragmentArgs(transaction, bundle.getString("personId") ?: throw IllegalArgumentException("Argument \"personId\" is marked as non-null but was passed a null value."))
                }
            }
        }
    }
}
