/*
 * Carries the issued transaction as the navigation argument of the success screen, stored in a
 * Bundle under the key "transaction". toBundle picks putParcelable or putSerializable by checking
 * at runtime which interface CreateBayanatiTransaction implements. fromBundle reads the same key
 * back and throws if it is missing, holds null, or the class implements neither interface.
 */
package com.zalvotor.android.individual.my_services.authorization.bayanati.success

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.CreateBayanatiTransaction
import java.io.Serializable

data class BayanatiAuthorizationIssuedFragmentArgs(
        val transaction: CreateBayanatiTransaction
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class implementing both interfaces is stored as
        // Parcelable. If it implements neither, toBundle throws instead of returning a partial
        // Bundle.
        if (Parcelable::class.java.isAssignableFrom(CreateBayanatiTransaction::class.java)) {
            result.putParcelable("transaction", this.transaction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CreateBayanatiTransaction::class.java)) {
            result.putSerializable("transaction", this.transaction as Serializable)
        } else {
            throw UnsupportedOperationException(CreateBayanatiTransaction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BayanatiAuthorizationIssuedFragmentArgs {
            // The Bundle uses this class loader to rebuild the app's own transaction class when
            // the value is read.
            bundle.classLoader = BayanatiAuthorizationIssuedFragmentArgs::class.java.classLoader
            val __transaction : CreateBayanatiTransaction?
            if (bundle.containsKey("transaction")) {
                if (Parcelable::class.java.isAssignableFrom(CreateBayanatiTransaction::class.java) || Serializable::class.java.isAssignableFrom(CreateBayanatiTransaction::class.java)) {
                    __transaction = bundle.get("transaction") as CreateBayanatiTransaction?
                } else {
                    throw UnsupportedOperationException(CreateBayanatiTransaction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key,
                // because the transaction property is non-null.
                if (__transaction == null) {
                    throw IllegalArgumentException("Argument \"transaction\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"transaction\" is missing and does not have an android:defaultValue")
            }
            return BayanatiAuthorizationIssuedFragmentArgs(__transaction)
        }
    }
}
