/*
 * Supplies the navigation targets that leave the service-authorization review screen: a next step
 * carrying a CreateAuthorizationTransaction, an OTP step with no arguments, and a more-information
 * step carrying a MoreInformation. The companion factories are the only way in. They return
 * private data classes that pair an action id with a Bundle, and that Bundle is built on each read
 * of arguments.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.review

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.zalvotor.android.data.model.CreateAuthorizationTransaction
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation

import java.io.Serializable

class ReviewServiceAuthorizationFragmentDirections {
    private data class Next(
        val transaction: CreateAuthorizationTransaction
    ) : NavDirections {
        override val actionId: Int get() = R.id.next

        /**
         * Built afresh on every access, so each read yields a new Bundle. The transaction is
         * stored under key transaction as Parcelable when its class allows, otherwise as
         * Serializable, and the getter throws if the class is neither.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(CreateAuthorizationTransaction::class.java)) {
                result.putParcelable("transaction", this.transaction as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CreateAuthorizationTransaction::class.java)) {
                result.putSerializable("transaction", this.transaction as Serializable)
            } else {
                throw UnsupportedOperationException(CreateAuthorizationTransaction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun next(transaction: CreateAuthorizationTransaction): NavDirections = Next(transaction)

        /**
         * Action-only directions, so navigating this way passes an empty arguments bundle.
         */
        fun nextOtp(): NavDirections = ActionOnlyNavDirections(R.id.next_otp)

        fun nextMoreInfo(moreInformation: MoreInformation): NavDirections = NextMoreInfo(moreInformation)
    }

    private data class NextMoreInfo(
        val moreInformation: MoreInformation
    ) : NavDirections {
        override val actionId: Int get() = R.id.next_more_info

        /**
         * Same storage rule as Next, using the key moreInformation.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(MoreInformation::class.java)) {
                result.putParcelable("moreInformation", this.moreInformation as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MoreInformation::class.java)) {
                result.putSerializable("moreInformation", this.moreInformation as Serializable)
            } else {
                throw UnsupportedOperationException(MoreInformation::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }
}
