/*
 * Builds the NavDirections for the three actions that leave the review screen: more information,
 * OTP and rejected success. The companion's factory methods are the entry points, and each returns
 * a small class that pairs an action id with a getter that packs its fields into a new Bundle on
 * every read. equals and hashCode compare the argument values, so two directions built with the
 * same arguments count as equal.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.zalvotor.android.data.model.SponsorshipTransferTransaction
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation

import java.io.Serializable

/**
 * The private constructor leaves the companion as the only way in, and the outer class itself is
 * never instantiated.
 */
class ReviewTransferSponsorshipFragmentDirections private constructor() {
    companion object {
        fun moreInformation(moreInformation: MoreInformation): NavDirections =
            MoreInformationDirections(moreInformation)

        /**
         * isAccepted defaults to false, so nextOtp() sends false unless the caller passes true.
         */
        fun nextOtp(isAccepted: Boolean = false): NavDirections = NextOtpDirections(isAccepted)
        /**
         * This factory also defaults isAccepted to false, while NextRejectedSuccessDirections
         * itself has no default.
         */
        fun nextRejectedSuccess(transaction:SponsorshipTransferTransaction,isAccepted: Boolean = false): NavDirections = NextRejectedSuccessDirections(transaction,isAccepted)
    }


    class MoreInformationDirections(val moreInformation: MoreInformation) : NavDirections {
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // The serializer is chosen from MoreInformation's class, with Parcelable checked
            // first, and a type that has neither interface fails only when arguments is read.
            if (Parcelable::class.java.isAssignableFrom(MoreInformation::class.java)) {
                result.putParcelable("moreInformation", this.moreInformation as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MoreInformation::class.java)) {
                result.putSerializable("moreInformation", this.moreInformation as Serializable)
            } else {
                throw UnsupportedOperationException(MoreInformation::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        override val actionId: Int get() = R.id.more_information

        override fun toString(): String =
                "MoreInformation(moreInformation=$moreInformation)"

        
        override fun hashCode(): Int {
            val result = moreInformation?.hashCode() ?: 0
            return result
        }

        
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MoreInformationDirections) return false
            return moreInformation == other.moreInformation
        }
    }
    class NextOtpDirections(val isAccepted: Boolean = false) : NavDirections{
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("isAccepted", this.isAccepted)
            return result
        }

        /**
         * OtpNavigationListener navigates with this same action id but builds its bundle from the
         * OTP fragment's args class.
         */
        override val actionId: Int get() = R.id.next_otp

        override fun toString(): String =
                "NextOtp(isAccepted=$isAccepted)"

        /**
         * Maps the single Boolean to 1 or 0, matching equals, which compares only isAccepted.
         */
        override fun hashCode(): Int =  if (isAccepted) 1 else 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NextOtpDirections) return false
            return isAccepted == other.isAccepted
        }
    }

    class NextRejectedSuccessDirections(val transaction:SponsorshipTransferTransaction,val isAccepted: Boolean) : NavDirections{
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
                // The transaction takes the same Parcelable-then-Serializable choice as above
                // under the key "transaction", and isAccepted is added afterwards.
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

        override val actionId: Int get() = R.id.next_rejected_success

        override fun toString(): String =
            "NextRejectedSuccess(transaction=$transaction," +
                " isAccepted=$isAccepted)"
        /**
         * Combines the two fields as the transaction's hash times 31 plus 1 or 0, so a transaction
         * hashing to 2 with isAccepted true gives 63.
         */
        override fun hashCode(): Int =  transaction.hashCode()*31 + (if (isAccepted) 1 else 0)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NextRejectedSuccessDirections) return false
            return transaction == other.transaction && isAccepted == other.isAccepted
        }
    }
}
