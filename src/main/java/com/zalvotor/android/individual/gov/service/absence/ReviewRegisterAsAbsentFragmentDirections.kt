/*
 * Builds the NavDirections for leaving the absence review screen. nextSuccess goes to
 * R.id.next_success with the transaction and personId, and nextMoreInfo goes to
 * R.id.next_more_info with a MoreInformation. The private constructor and private data classes
 * leave the two companion factory functions as the only way to get these directions, typed as
 * NavDirections.
 */
package com.zalvotor.android.individual.gov.service.absence

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.zalvotor.android.data.model.AbsentCaseTransaction
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation

import java.io.Serializable

class ReviewRegisterAsAbsentFragmentDirections private constructor() {
    private data class NextSuccess(
        val transaction: AbsentCaseTransaction,
        val personId: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.next_success

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(AbsentCaseTransaction::class.java)) {
                result.putParcelable("transaction", this.transaction as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AbsentCaseTransaction::class.java)) {
                result.putSerializable("transaction", this.transaction as Serializable)
            } else {
                // This is thrown only when AbsentCaseTransaction implements neither Parcelable nor
                // Serializable, at the moment arguments is read rather than when nextSuccess is
                // called.
                throw UnsupportedOperationException(AbsentCaseTransaction::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("personId", this.personId)
            return result
        }
    }

    private data class NextMoreInfo(
        val moreInformation: MoreInformation
    ) : NavDirections {
        override val actionId: Int get() = R.id.next_more_info

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(MoreInformation::class.java)) {
                // The storage choice matches the one above: Parcelable wins when MoreInformation
                // implements both interfaces.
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

    companion object {
        fun nextSuccess(transaction: AbsentCaseTransaction, personId: String): NavDirections =
                NextSuccess(transaction, personId)

        fun nextMoreInfo(moreInformation: MoreInformation): NavDirections =
                NextMoreInfo(moreInformation)
    }
}
