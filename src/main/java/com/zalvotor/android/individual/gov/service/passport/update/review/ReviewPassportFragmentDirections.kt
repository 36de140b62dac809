/*
 * Describes the two navigation actions that leave the review screen, each pairing a destination id
 * with one argument in a Bundle. NextAction sends a Transaction to R.id.next under the key
 * "transaction". MoreInformationAction sends a MoreInformation to R.id.more_information under the
 * key "moreInformation". The companion factories return both as plain NavDirections. The receiving
 * screens must read the same keys these bundles are written with.
 */
package com.zalvotor.android.individual.gov.service.passport.update.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import com.zenrenex.data.model.Transaction

class ReviewPassportFragmentDirections {

    data class NextAction(
        val transaction: Transaction
    ) : NavDirections {

        /**
         * This is a getter, so the id is read from R on each access rather than stored in the
         * object.
         */
        override val actionId: Int get() = R.id.next

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Transaction::class.java)) {
                result.putParcelable("transaction", this.transaction as Parcelable)
            } else if (java.io.Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
                result.putSerializable("transaction", this.transaction as java.io.Serializable)
            } else {
                throw UnsupportedOperationException(Transaction::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        /**
         * This replaces the data class default text, which would begin with "NextAction", so logs
         * show the shorter label "Next".
         */
        override fun toString(): String = "Next(transaction=$transaction)"
    }

    data class MoreInformationAction(
        val moreInformation: MoreInformation
    ) : NavDirections {

        override val actionId: Int get() = R.id.more_information

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(MoreInformation::class.java)) {
                result.putParcelable("moreInformation", this.moreInformation as Parcelable)
            } else if (java.io.Serializable::class.java.isAssignableFrom(MoreInformation::class.java)) {
                result.putSerializable("moreInformation", this.moreInformation as java.io.Serializable)
            } else {
                throw UnsupportedOperationException(MoreInformation::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        /**
         * As with NextAction, the label drops the "Action" suffix from the class name.
         */
        override fun toString(): String = "MoreInformation(moreInformation=$moreInformation)"
    }

    companion object {
        /**
         * The result is typed as NavDirections, so callers pass it straight to navigation without
         * needing the concrete class.
         */
        fun next(transaction: Transaction): NavDirections = NextAction(transaction)

        fun moreInformation(moreInformation: MoreInformation): NavDirections =
                MoreInformationAction(moreInformation)
    }
}
