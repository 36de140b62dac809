/*
 * Holds the one required navigation argument for the success screen, a travel permit issuance
 * transaction, and moves it into and out of a Bundle under the "transaction" key. toBundle writes
 * it as Parcelable or Serializable, depending on which interface the type implements. fromBundle
 * reads it back and throws IllegalArgumentException if the key is missing or its value is null.
 */
package com.zalvotor.android.individual.gov.service.travel_permits.issue.success

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.TravelPermitIssuanceTransaction
import java.io.Serializable

data class TravelPermitIssuedSuccessFragmentArgs(
    val transaction: TravelPermitIssuanceTransaction
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle() = Bundle().apply {
        // The check is on the class, not the instance, and Parcelable is tested first. A type that
        // implements both interfaces is therefore written with putParcelable.
        when {
            Parcelable::class.java.isAssignableFrom(TravelPermitIssuanceTransaction::class.java) -> putParcelable(
                "transaction", this@TravelPermitIssuedSuccessFragmentArgs.transaction as Parcelable
            )
            Serializable::class.java.isAssignableFrom(TravelPermitIssuanceTransaction::class.java) -> putSerializable(
                "transaction", this@TravelPermitIssuedSuccessFragmentArgs.transaction as Serializable
            )
            else -> throw UnsupportedOperationException(TravelPermitIssuanceTransaction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    companion object {
        @Suppress("RedundantLambdaArrow")
        @JvmStatic
        fun fromBundle(bundle: Bundle): TravelPermitIssuedSuccessFragmentArgs {
            // The class loader is set so the Bundle can unmarshal the app's own Parcelable class
            // when the value is read.
            bundle.classLoader = TravelPermitIssuedSuccessFragmentArgs::class.java.classLoader
            val __transaction: TravelPermitIssuanceTransaction?
            if (!bundle.containsKey("transaction")) {
                throw IllegalArgumentException("Required argument \"transaction\" is missing and does not have an android:defaultValue")
            }
            when {
                Parcelable::class.java.isAssignableFrom(TravelPermitIssuanceTransaction::class.java) || Serializable::class.java.isAssignableFrom(
                        TravelPermitIssuanceTransaction::class.java
                    ) -> __transaction = bundle.get("transaction") as TravelPermitIssuanceTransaction?
                else -> throw UnsupportedOperationException(TravelPermitIssuanceTransaction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null still fails here, because the argument is
            // non-null.
            if (__transaction == null) {
                throw IllegalArgumentException("Argument \"transaction\" is marked as non-null but was passed a null value.")
            }
            return TravelPermitIssuedSuccessFragmentArgs(__transaction   )
        }
    }
}
