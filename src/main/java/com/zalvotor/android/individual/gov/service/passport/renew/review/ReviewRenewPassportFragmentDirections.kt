/*
 * Declares the four navigation actions that leave the review renewal screen. Each pairs a
 * destination id with a Bundle built from its fields whenever arguments is read. The keys used
 * here must match the names the destination reads. The companion functions are plain builders that
 * return each action as NavDirections.
 */
package com.zalvotor.android.individual.gov.service.passport.renew.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.Beneficiary
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import com.zenrenex.data.model.Transaction
import java.io.Serializable

/**
 * Not instantiable; used only as a namespace for the action classes and the companion builders.
 */
class ReviewRenewPassportFragmentDirections private constructor() {
    data class Next(
        val passportBeneficiary: Beneficiary,
        val transaction: Transaction,
        val renewalPeriod: String,
        val filePath: String?
    ) : NavDirections {
        /**
         * Leads to the same destination id that the fragment's NEXT branch navigates to.
         */
        override val actionId: Int get() = R.id.next

        override val arguments: Bundle get() = Bundle().apply {
            // Beneficiary is stored as Parcelable if it implements it, else as Serializable. With
            // neither, reading arguments throws UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(Beneficiary::class.java)) {
                @Suppress("CAST_NEVER_SUCCEEDS")
                putParcelable("passportBeneficiary", this@Next.passportBeneficiary as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Beneficiary::class.java)) {
                putSerializable("passportBeneficiary", this@Next.passportBeneficiary as
                        Serializable)
            } else {
                throw UnsupportedOperationException(Beneficiary::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }

            if (Parcelable::class.java.isAssignableFrom(Transaction::class.java)) {

                // No cast is written here, so this call only compiles when Transaction is itself a
                // Parcelable type.
                putParcelable("transaction", transaction)
            } else if (Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
                putSerializable("transaction", transaction as Serializable)
            } else {
                throw UnsupportedOperationException(Transaction::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            putString("renewalPeriod", renewalPeriod)
            // A null filePath is stored as a null string under the key, so the key is always
            // present.
            putString("filePath", filePath)
        }
    }

    /**
     * Both strings go in as they are. The title default in nextImagePreview is a single space, not
     * an empty string.
     */
    data class NextImagePreview(val title: String, val imagePath: String) : NavDirections {
        override val actionId: Int get() = R.id.next_image_preview

        override val arguments: Bundle get() = Bundle().apply {
            putString("title", title)
            putString("imagePath", imagePath)
        }
    }

    /**
     * Carries the MoreInformation used for the terms link, using the same
     * Parcelable-then-Serializable choice.
     */
    data class NextMoreInfo(val moreInformation: MoreInformation) : NavDirections {
        override val actionId: Int get() = R.id.next_more_info

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(MoreInformation::class.java)) {
                putParcelable("moreInformation", this@NextMoreInfo.moreInformation as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MoreInformation::class.java)) {
                putSerializable("moreInformation", this@NextMoreInfo.moreInformation as Serializable)
            } else {
                throw UnsupportedOperationException(MoreInformation::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    /**
     * Besides the beneficiary and the renewal period, it also carries issuance period and branch
     * name strings.
     */
    data class NextOtp(
        val passportBeneficiary: Beneficiary,
        val renewalPeriod: String,
        val issuancePeriod: String,
        val branchName: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.next_otp

        override val arguments: Bundle get() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(Beneficiary::class.java)) {
                @Suppress("CAST_NEVER_SUCCEEDS")
                putParcelable("passportBeneficiary", this@NextOtp.passportBeneficiary as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Beneficiary::class.java)) {
                putSerializable("passportBeneficiary", this@NextOtp.passportBeneficiary as Serializable)
            } else {
                throw UnsupportedOperationException(Beneficiary::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }

            putString("renewalPeriod", renewalPeriod)
            putString("issuancePeriod", issuancePeriod)
            putString("branchName", branchName)
        }
    }

    companion object {
        /**
         * Only renewalPeriod has a default, a single space; filePath has no default and must be
         * passed, even as null.
         */
        fun next(
            passportBeneficiary: Beneficiary,
            transaction: Transaction,
            renewalPeriod: String = " ",
            filePath: String?
        ): NavDirections = Next(
            passportBeneficiary,
            transaction,
            renewalPeriod,
            filePath
        )

        fun nextImagePreview(title: String = " ", imagePath: String): NavDirections = NextImagePreview(
            title,
            imagePath
        )

        fun nextMoreInfo(moreInformation: MoreInformation): NavDirections = NextMoreInfo(
            moreInformation
        )

        /**
         * Each text argument left out becomes a single space, so every key in the bundle holds a
         * non-null string.
         */
        fun nextOtp(
            passportBeneficiary: Beneficiary,
            renewalPeriod: String = " ",
            issuancePeriod: String = " ",
            branchName: String = " "
        ): NavDirections = NextOtp(
            passportBeneficiary,
            renewalPeriod,
            issuancePeriod,
            branchName
        )
    }

}
