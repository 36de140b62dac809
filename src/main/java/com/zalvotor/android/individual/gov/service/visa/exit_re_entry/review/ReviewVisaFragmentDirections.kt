/*
 * Builds the two navigation actions that leave the review screen, each pairing an action id with a
 * Bundle of its arguments. The private constructor means callers get them through the companion's
 * nextMoreInfo and next, which return them as NavDirections. Each arguments getter builds a new
 * Bundle on every read. It stores the object under its property name as a Parcelable when
 * possible, otherwise as a Serializable, and throws UnsupportedOperationException if the type is
 * neither.
 */
package com.zalvotor.android.individual.gov.service.visa.exit_re_entry.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import com.zenrenex.data.model.Transaction
import java.io.Serializable

class ReviewVisaFragmentDirections private constructor() {
    data class NextMoreInfo(val moreInformation: MoreInformation) : NavDirections {
        /**
         * When navigating with this object, the NavController resolves this id against the actions
         * available from the current destination.
         */
        override val actionId: Int get() = R.id.next_more_info

        override val arguments: Bundle get() {
            val result = Bundle()
            // As with the visa arguments, Parcelable takes precedence when MoreInformation
            // implements both interfaces.
            if (Parcelable::class.java.isAssignableFrom(MoreInformation::class.java)) {
                result.putParcelable("moreInformation", this.moreInformation as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MoreInformation::class.java)) {
                result.putSerializable("moreInformation", this.moreInformation as Serializable)
            } else {
                throw UnsupportedOperationException(MoreInformation::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    data class Next(val transaction: Transaction, val filePath: String?) : NavDirections {
        override val actionId: Int get() = R.id.next

        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Transaction::class.java)) {
                result.putParcelable("transaction", this.transaction as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
                result.putSerializable("transaction", this.transaction as Serializable)
            } else {
                throw UnsupportedOperationException(Transaction::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // putString is called even when filePath is null, so the "filePath" key is always
            // present and a receiver reads it as null.
            result.putString("filePath", this.filePath)
            return result
        }
    }

    companion object {
        fun nextMoreInfo(moreInformation: MoreInformation): NavDirections =
                NextMoreInfo(moreInformation)

        fun next(transaction: Transaction, filePath: String?): NavDirections =
                Next(transaction, filePath)
    }
}
