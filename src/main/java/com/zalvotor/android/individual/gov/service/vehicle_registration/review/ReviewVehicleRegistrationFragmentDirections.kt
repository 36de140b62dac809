/*
 * Supplies the two navigation actions that leave this screen. Each action is a NavDirections
 * object that wraps one argument and pairs it with a fixed action id. Its arguments getter packs
 * that value into a new Bundle under a fixed key on every read. The companion factories are the
 * only way callers obtain these objects. Equality and hashing use only the wrapped value, so two
 * actions with equal payloads compare equal.
 */
package com.zalvotor.android.individual.gov.service.vehicle_registration.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import com.zenrenex.data.model.Transaction
import java.io.Serializable

/**
 * The private constructor prevents instances of the outer class, so it serves only as a namespace
 * for the factories and the nested action types.
 */
internal class ReviewVehicleRegistrationFragmentDirections private constructor() {

    companion object {
        /**
         * The declared return type is the NavDirections interface, so callers see only actionId
         * and arguments and not the concrete class.
         */
        fun next(transaction: Transaction): NavDirections = Next(transaction)

        fun nextMoreInfo(moreInformation: MoreInformation): NavDirections = NextMoreInfo(moreInformation)
    }

    class Next(val transaction: Transaction) : NavDirections {
        /**
         * The type checks test the declared Transaction class, not the runtime object, so the same
         * branch is taken every time. A class that implements both interfaces is stored as
         * Parcelable because that check comes first. If neither check matches, the exception is
         * thrown when arguments is read, not when the object is built.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Transaction::class.java)) {
                result.putParcelable("transaction", transaction as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
                result.putSerializable("transaction", transaction as Serializable)
            } else {
                throw UnsupportedOperationException(
                    Transaction::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

        /**
         * Navigation resolves this id against the graph to find the destination that receives the
         * transaction.
         */
        override val actionId: Int get() = R.id.next

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Comparing javaClass rather than using an is-check means a subclass instance never
            // equals a Next.
            if (other?.javaClass != javaClass) return false

            other as Next

            if (transaction != other.transaction) return false

            return true
        }

        override fun hashCode(): Int {
            // The hash depends only on transaction, matching equals, so equal actions hash alike.
            return transaction.hashCode()
        }

        override fun toString(): String {
            return "Next(transaction=$transaction)"
        }
    }

    class NextMoreInfo(val moreInformation: MoreInformation) : NavDirections {
        override val arguments: Bundle get() {
            val result = Bundle()
            // Uses the same Parcelable-then-Serializable order as Next, but stores under the key
            // "moreInformation".
            if (Parcelable::class.java.isAssignableFrom(MoreInformation::class.java)) {
                result.putParcelable("moreInformation", moreInformation as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MoreInformation::class.java)) {
                result.putSerializable("moreInformation", moreInformation as Serializable)
            } else {
                throw UnsupportedOperationException(
                    MoreInformation::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

        override val actionId: Int get() = R.id.next_more_info

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // As in Next, only an object of exactly the same class can be equal.
            if (other?.javaClass != javaClass) return false

            other as NextMoreInfo

            if (moreInformation != other.moreInformation) return false

            return true
        }

        override fun hashCode(): Int {
            return moreInformation.hashCode()
        }

        override fun toString(): String {
            return "NextMoreInfo(moreInformation=$moreInformation)"
        }

    }
}
