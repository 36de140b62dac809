/*
 * Packs a TravelPermitIssuanceTransaction into a navigation action that moves from the OTP step
 * along R.id.next_success. The companion function nextSuccess is the entry point and returns a
 * NextSuccessAction. The navigation library then reads actionId and arguments from it. The
 * arguments getter builds a new Bundle on every read and stores the transaction under the key
 * "transaction".
 */
package com.zalvotor.android.individual.gov.service.travel_permits.issue.otp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.TravelPermitIssuanceTransaction
import com.zalvotor.android.individual.R
import java.io.Serializable

class IssueTravelPermitOtpFragmentDirections {
    data class NextSuccessAction(
        val transaction: TravelPermitIssuanceTransaction,
    ) : NavDirections {
        override val actionId: Int = R.id.next_success

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // Parcelable is tested first, so a type that implements both interfaces goes in
                // through putParcelable, and the receiver must read "transaction" with the
                // matching getter.
                if (Parcelable::class.java.isAssignableFrom(TravelPermitIssuanceTransaction::class.java)) {
                    result.putParcelable("transaction", this.transaction as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TravelPermitIssuanceTransaction::class.java)) {
                    result.putSerializable("transaction", this.transaction as Serializable)
                } else {
                    // The error is raised when arguments is read, not when the action is built, so
                    // it only shows up at navigation time.
                    throw UnsupportedOperationException(TravelPermitIssuanceTransaction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun toString(): String = "NextSuccess(transaction=$transaction)"
    }

    companion object {
        fun nextSuccess(transaction: TravelPermitIssuanceTransaction): NavDirections =
            NextSuccessAction(transaction)
    }
}
