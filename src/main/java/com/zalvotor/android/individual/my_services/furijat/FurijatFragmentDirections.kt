/*
 * Builds the NavDirections for the two actions that leave the furijat screen: next_furijat_action
 * carries a FurijatActionType, and next_my_donations carries a MoreInformation. The private
 * constructor and private classes leave the companion factories as the only way to get one. Each
 * read of arguments builds a fresh Bundle holding one value, stored as Parcelable when the type
 * implements it and as Serializable otherwise.
 */
package com.zalvotor.android.individual.my_services.furijat

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.FurijatActionType
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import java.io.Serializable

class FurijatFragmentDirections private constructor() {
    private data class NextFurijatAction(
        val furijatActionType: FurijatActionType
    ) : NavDirections {
        /**
         * This is the action id and argument key that FurijatFragment uses when it navigates
         * directly, so both paths hand the destination the same bundle.
         */
        override val actionId: Int get() = R.id.next_furijat_action

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(FurijatActionType::class.java)) {
                result.putParcelable("furijatActionType", this.furijatActionType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FurijatActionType::class.java)) {
                result.putSerializable("furijatActionType", this.furijatActionType as Serializable)
            } else {
                // If the type implements neither interface, reading arguments throws here rather
                // than returning an empty bundle.
                throw UnsupportedOperationException(FurijatActionType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    private data class NextMyDonations(
        val moreInformation: MoreInformation
    ) : NavDirections {
        override val actionId: Int get() = R.id.next_my_donations

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(MoreInformation::class.java)) {
                // The receiving side must read the value back under the key "moreInformation".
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
        /**
         * The factories return the NavDirections interface, so callers never see the private
         * classes; data class equality makes two directions with equal arguments compare equal.
         */
        fun nextFurijatAction(furijatActionType: FurijatActionType): NavDirections =
                NextFurijatAction(furijatActionType)

        fun nextMyDonations(moreInformation: MoreInformation): NavDirections =
                NextMyDonations(moreInformation)
    }
}
