/*
 * Describes the move from the verification screen to its success destination. nextSuccess wraps
 * the transaction and the flag in a NextSuccess. NextSuccess reports R.id.next_success as its
 * action, and its arguments getter builds a new Bundle on every read.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.otp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.SponsorshipTransferTransaction
import com.zalvotor.android.individual.R
import java.io.Serializable

class SponsorshipChangeVerificationFragmentDirections private constructor() {
    data class NextSuccess(val transaction: SponsorshipTransferTransaction, val isAccepted : Boolean = false) : NavDirections {
        override val actionId: Int get() = R.id.next_success

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // The transaction is non-null, so it is cast to a non-null type. The branch depends on
            // which interface the transaction class implements, and the getter throws if the class
            // implements neither.
            if (Parcelable::class.java.isAssignableFrom(SponsorshipTransferTransaction::class.java)) {
                result.putParcelable("transaction", this.transaction as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SponsorshipTransferTransaction::class.java)) {
                result.putSerializable("transaction", this.transaction as Serializable)
            } else {
                throw UnsupportedOperationException(SponsorshipTransferTransaction::class.java.name
                        + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The flag is written under "isAccepted", the same key that
            // SponsorshipChangeVerificationFragmentArgs reads.
            result.putBoolean("isAccepted",
                    this.isAccepted)
            return result
        }
    }

    companion object {
        fun nextSuccess(transaction: SponsorshipTransferTransaction, isAccepted : Boolean = false): NavDirections =
                NextSuccess(transaction,isAccepted)
    }
}
