/*
 * Navigation arguments for the transfer success screen: a required transaction and an isAccepted
 * flag that defaults to false. toBundle writes both under the keys "transaction" and "isAccepted",
 * and fromBundle reads them back by the same keys, so the two methods must stay in step.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.success

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.SponsorshipTransferTransaction
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class SponsorshipTransferredFragmentArgs(
    val transaction: SponsorshipTransferTransaction,
    val isAccepted: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The storage form is chosen by checking the transaction class at runtime: Parcelable is
        // tried before Serializable, and a class that is neither throws
        // UnsupportedOperationException rather than producing a bundle without the transaction.
        if (Parcelable::class.java.isAssignableFrom(SponsorshipTransferTransaction::class.java)) {
            result.putParcelable("transaction", this.transaction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SponsorshipTransferTransaction::class.java)) {
            result.putSerializable("transaction", this.transaction as Serializable)
        } else {
            throw UnsupportedOperationException(SponsorshipTransferTransaction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isAccepted", this.isAccepted)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SponsorshipTransferredFragmentArgs {
            // Using this class's loader lets the bundle rebuild the stored transaction object when
            // it is read.
            bundle.classLoader = SponsorshipTransferredFragmentArgs::class.java.classLoader
            val __transaction: SponsorshipTransferTransaction?
            if (bundle.containsKey("transaction")) {
                if (Parcelable::class.java.isAssignableFrom(SponsorshipTransferTransaction::class.java) || Serializable::class.java.isAssignableFrom(
                        SponsorshipTransferTransaction::class.java
                    )
                ) {
                    // A missing key and a present but null value both throw
                    // IllegalArgumentException, so the returned args always hold a non-null
                    // transaction.
                    __transaction = bundle["transaction"] as SponsorshipTransferTransaction?
                    if (__transaction == null) {
                        throw IllegalArgumentException("Argument \"transaction\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(SponsorshipTransferTransaction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"transaction\" is missing and does not have an android:defaultValue")
            }
            // A missing isAccepted key falls back to false, which matches the constructor default.
            val __isAccepted: Boolean = if (bundle.containsKey("isAccepted")) {
                bundle.getBoolean("isAccepted")
            } else {
                false
            }
            return SponsorshipTransferredFragmentArgs(__transaction, __isAccepted)
        }
    }
}
