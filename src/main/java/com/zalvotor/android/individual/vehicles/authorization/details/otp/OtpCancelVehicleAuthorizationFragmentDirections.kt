/*
 * Describes the navigation action from the OTP cancel screen to its success destination, carrying
 * the resulting transaction. The companion success factory builds a Success, and its arguments
 * getter builds a new Bundle with the transaction under the "transaction" key each time it is
 * read.
 */
package com.zalvotor.android.individual.vehicles.authorization.details.otp

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.zalvotor.android.data.model.CancelDriverAuthorizationTransaction
import com.zalvotor.android.individual.R

import java.io.Serializable

class OtpCancelVehicleAuthorizationFragmentDirections private constructor() {
    data class Success(val transaction: CancelDriverAuthorizationTransaction) : NavDirections {
        override val actionId: Int get() = R.id.success

        @Suppress("CHANGING_ARGUMENTS_EXECUTION_ORDER_FOR_NAMED_VARARGS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // The type is checked at runtime with Parcelable tried before Serializable; a type
            // implementing neither throws UnsupportedOperationException when arguments is read,
            // not when Success is built.
            if (Parcelable::class.java.isAssignableFrom(CancelDriverAuthorizationTransaction::class.java)) {
                result.putParcelable("transaction", this.transaction as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CancelDriverAuthorizationTransaction::class.java)) {
                result.putSerializable("transaction", this.transaction as Serializable)
            } else {
                throw UnsupportedOperationException(CancelDriverAuthorizationTransaction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun success(transaction: CancelDriverAuthorizationTransaction): NavDirections = Success(transaction)
    }
}
