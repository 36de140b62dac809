/*
 * Builds the navigation action that leads from the reject-reason screen to the success
 * destination. It packs a transaction, a request number and a reject flag into a Bundle.
 * NextSuccess holds these values and compares by value, and the companion factory fills in
 * defaults for the last two.
 */
package com.zalvotor.android.individual.my_services.qabul_requests.reject

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.EmptyTransaction
import com.zalvotor.android.individual.R
import java.io.Serializable

class ChooseQabulRejectReasonFragmentDirections {
    class NextSuccess(
        val transaction: EmptyTransaction,
        val requestNumber: String,
        val isReject: Boolean
    ) : NavDirections {
        override val actionId: Int get() = R.id.next_success
        override val arguments: Bundle get() = Bundle().apply {
            // The check is on the declared class, so Parcelable wins when both apply, and a type
            // that is neither makes reading arguments throw.
            if (Parcelable::class.java.isAssignableFrom(EmptyTransaction::class.java)) {
                putParcelable("transaction", transaction as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(EmptyTransaction::class.java)) {
                putSerializable("transaction", transaction as Serializable)
            } else {
                throw UnsupportedOperationException(EmptyTransaction::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            putString("requestNumber", requestNumber)
            putBoolean("isReject", isReject)
        }
        override fun equals(other: Any?) = this === other || (other is NextSuccess &&
            transaction == other.transaction &&
            requestNumber == other.requestNumber &&
            isReject == other.isReject
        )
        /**
         * Folds the three fields with the multiplier 31, with isReject adding 1 or 0, so instances
         * equal under equals hash the same.
         */
        override fun hashCode() = 31 * ((31 * (transaction.hashCode())) + (requestNumber.hashCode())) + (if (isReject) 1 else 0)
        override fun toString() = "NextSuccess(transaction=$transaction, requestNumber=$requestNumber, isReject=$isReject)"
    }

    companion object {
        /**
         * The default request number is a single space, not an empty string.
         */
        fun nextSuccess(
            transaction: EmptyTransaction,
            requestNumber: String = " ",
            isReject: Boolean = false
        ): NavDirections = NextSuccess(transaction, requestNumber, isReject)
    }
}
