/*
 * Defines the two navigation actions out of the authorization details screen: otp, carrying a
 * vehicle id, and success, carrying the cancel transaction. Each NavDirections pairs a fixed
 * action id with a Bundle rebuilt on every read of arguments. equals and hashCode compare only the
 * carried value, so two directions with equal arguments compare equal.
 */
package com.zalvotor.android.individual.vehicles.authorization.details.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.CancelDriverAuthorizationTransaction
import com.zalvotor.android.individual.R
import java.io.Serializable

class ViewVehicleAuthorizationFragmentDirections private constructor() {
    companion object {
        /**
         * The factory methods are the only way to obtain directions, because the outer class has a
         * private constructor and cannot be instantiated.
         */
        fun otp(vehicleId: String): NavDirections = Otp(vehicleId)

        fun success(transaction: CancelDriverAuthorizationTransaction): NavDirections = Success(transaction)
    }

    class Otp(val vehicleId: String) : NavDirections {
        override val actionId: Int get() = R.id.otp

        /**
         * The key "vehicleId" must match the name the otp destination reads, or the argument will
         * not be found.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("vehicleId", this.vehicleId)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Comparing javaClass instead of using is means an instance of a subclass is never
            // equal to an Otp.
            if (javaClass != other?.javaClass) return false

            other as Otp

            if (vehicleId != other.vehicleId) return false

            return true
        }

        override fun hashCode(): Int {
            return vehicleId.hashCode()
        }

        override fun toString(): String {
            return "Otp(vehicleId=$vehicleId)"
        }
    }

    class Success(val transaction: CancelDriverAuthorizationTransaction) : NavDirections {
        override val actionId: Int get() = R.id.success

        override val arguments: Bundle get() {
            val result = Bundle()
            // This uses the same key and the same Parcelable-first order as
            // VehicleAuthorizationCancelledFragmentArgs.toBundle, so fromBundle on the success
            // screen can read the value back.
            if (Parcelable::class.java.isAssignableFrom(CancelDriverAuthorizationTransaction::class.java)) {
                result.putParcelable("transaction", this.transaction as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CancelDriverAuthorizationTransaction::class.java)) {
                result.putSerializable("transaction", this.transaction as Serializable)
            } else {
                throw UnsupportedOperationException(CancelDriverAuthorizationTransaction::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Success

            // Equality rests on the transaction's own equals, so two Success instances match only
            // when their transactions do.
            if (transaction != other.transaction) return false

            return true
        }

        override fun hashCode(): Int {
            return transaction.hashCode()
        }

        override fun toString(): String {
            return "Success(transaction=$transaction)"
        }
    }
}
