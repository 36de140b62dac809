/*
 * Carries the success screen's navigation argument and converts it to and from a Bundle under the
 * key "transaction". Both directions use the same key and the same reflective Parcelable or
 * Serializable check on the transaction class, so a Bundle built by toBundle is read back by
 * fromBundle. If the class implements neither interface, both directions throw
 * UnsupportedOperationException at runtime.
 */
package com.zalvotor.android.individual.my_services.authorization.for_sector_visit.success

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.CreateSectorVisitAuthorizationTransaction
import java.io.Serializable

data class SectorVisitAuthorizationCreatedFragmentArgs(
    val transaction: CreateSectorVisitAuthorizationTransaction
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so it wins when the class implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(CreateSectorVisitAuthorizationTransaction::class.java)) {
            result.putParcelable("transaction", this.transaction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CreateSectorVisitAuthorizationTransaction::class.java)) {
            result.putSerializable("transaction", this.transaction as Serializable)
        } else {
            throw UnsupportedOperationException(CreateSectorVisitAuthorizationTransaction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SectorVisitAuthorizationCreatedFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal the app's transaction class when
            // the value is read.
            bundle.classLoader =
                SectorVisitAuthorizationCreatedFragmentArgs::class.java.classLoader
            val transaction: CreateSectorVisitAuthorizationTransaction?
            if (bundle.containsKey("transaction")) {
                if (Parcelable::class.java.isAssignableFrom(CreateSectorVisitAuthorizationTransaction::class.java) || Serializable::class.java.isAssignableFrom(
                        CreateSectorVisitAuthorizationTransaction::class.java
                    )
                ) {
                    transaction =
                        bundle.get("transaction") as CreateSectorVisitAuthorizationTransaction?
                    if (transaction == null) {
                        throw IllegalArgumentException("Argument \"transaction\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(CreateSectorVisitAuthorizationTransaction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"transaction\" is missing and does not have an android:defaultValue")
            }
            return SectorVisitAuthorizationCreatedFragmentArgs(transaction)
        }
    }
}
