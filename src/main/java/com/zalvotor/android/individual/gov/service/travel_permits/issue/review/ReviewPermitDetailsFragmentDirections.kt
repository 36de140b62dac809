/*
 * Builds the three navigation actions that leave the review screen: more_information carries a
 * MoreInformation, next carries a TravelPermitIssuanceTransaction, and next_otp carries nothing.
 * The companion functions are the entry points. Each returns a NavDirections whose actionId picks
 * the destination and whose arguments getter builds a new Bundle on each read.
 */
package com.zalvotor.android.individual.gov.service.travel_permits.issue.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.TravelPermitIssuanceTransaction
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import java.io.Serializable

class ReviewPermitDetailsFragmentDirections {
    data class MoreInformationAction(
        val moreInformation: MoreInformation,
    ) : NavDirections {
        override val actionId: Int = R.id.more_information

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked before Serializable here as well, and the value goes under
                // the key "moreInformation".
                if (Parcelable::class.java.isAssignableFrom(MoreInformation::class.java)) {
                    result.putParcelable("moreInformation", this.moreInformation as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MoreInformation::class.java)) {
                    result.putSerializable("moreInformation", this.moreInformation as Serializable)
                } else {
                    // This throws only when arguments is read, so a bad type fails at navigation
                    // time and not in moreInformation().
                    throw UnsupportedOperationException(MoreInformation::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun toString(): String = "MoreInformation(moreInformation=$moreInformation)"
    }

    data class NextAction(
        val transaction: TravelPermitIssuanceTransaction,
    ) : NavDirections {
        override val actionId: Int = R.id.next

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(TravelPermitIssuanceTransaction::class.java)) {
                    // The key "transaction" is the same one NextSuccessAction uses, so both
                    // screens pass the transaction under one name.
                    result.putParcelable("transaction", this.transaction as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TravelPermitIssuanceTransaction::class.java)) {
                    result.putSerializable("transaction", this.transaction as Serializable)
                } else {
                    throw UnsupportedOperationException(TravelPermitIssuanceTransaction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        /**
         * The printed name drops the "Action" suffix of the class, as in MoreInformationAction
         * above.
         */
        override fun toString(): String = "Next(transaction=$transaction)"
    }

    companion object {
        fun moreInformation(moreInformation: MoreInformation): NavDirections =
            MoreInformationAction(moreInformation)

        fun next(transaction: TravelPermitIssuanceTransaction): NavDirections =
            NextAction(transaction)

        /**
         * ActionOnlyNavDirections holds only the action id, so this route has an empty arguments
         * bundle.
         */
        fun nextOtp(): NavDirections = ActionOnlyNavDirections(R.id.next_otp)
    }
}
