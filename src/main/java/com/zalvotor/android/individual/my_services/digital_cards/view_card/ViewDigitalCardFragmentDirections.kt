/*
 * Builds typed navigation requests leaving the card view screen: each private data class pairs a
 * fixed action id with an argument Bundle, and the companion functions are the only way to create
 * them, returning them as plain NavDirections. The Bundle is built anew on every read of
 * arguments, choosing Parcelable or Serializable storage for object values by a runtime check of
 * the declared class. Construction never throws; an unsupported argument class fails only when
 * arguments is read.
 */
package com.zalvotor.android.individual.my_services.digital_cards.view_card

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.DigitalCardType
import com.zalvotor.android.data.model.DigitalDrivingLicenseCard
import com.zalvotor.android.data.model.EmptyTransaction
import com.zalvotor.android.individual.R
import java.io.Serializable

/**
 * The private constructor prevents instances, so callers go through the companion functions.
 */
class ViewDigitalCardFragmentDirections private constructor() {
    private data class NextReviewDrivingLicense(
        val drivingLicenseId: String? = null,
        val digitalDrivingLicenseCard: DigitalDrivingLicenseCard?
    ) : NavDirections {
        override val actionId: Int get() = R.id.nextReviewDrivingLicense

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("drivingLicenseId", this.drivingLicenseId)
            // The check tests the declared class, not the value, so the branch is the same on
            // every call, including a null card, which is stored as null under the key.
            if (Parcelable::class.java.isAssignableFrom(DigitalDrivingLicenseCard::class.java)) {
                result.putParcelable("digitalDrivingLicenseCard",
                        this.digitalDrivingLicenseCard as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(DigitalDrivingLicenseCard::class.java)) {
                result.putSerializable("digitalDrivingLicenseCard",
                        this.digitalDrivingLicenseCard as Serializable?)
            } else {
                throw UnsupportedOperationException(DigitalDrivingLicenseCard::class.java.name+" must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * Carries only a string, so its Bundle needs no type check and cannot throw.
     */
    private data class NextQRCode(
        val qrCode: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.nextQRCode

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("qrCode", this.qrCode)
            return result
        }
    }

    private data class NextReviewDigitalId(
        val digitalCardType: DigitalCardType
    ) : NavDirections {
        override val actionId: Int get() = R.id.nextReviewDigitalId

        override val arguments: Bundle get() {
            val result = Bundle()
            // An enum type would reach the Serializable branch because Java enums implement
            // Serializable.
            if (Parcelable::class.java.isAssignableFrom(DigitalCardType::class.java)) {
                result.putParcelable("digitalCardType", this.digitalCardType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DigitalCardType::class.java)) {
                result.putSerializable("digitalCardType", this.digitalCardType as
                        Serializable)
            } else {
                throw UnsupportedOperationException(DigitalCardType::class.java.name+" must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * Unlike the driving licence request, both arguments here are non-null and are cast without a
     * nullable type, so no null is stored.
     */
    private data class NextSuccess(
        val digitalCardType: DigitalCardType,
        val transaction: EmptyTransaction
    ) : NavDirections {
        override val actionId: Int get() = R.id.nextSuccess

        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(DigitalCardType::class.java)) {
                result.putParcelable("digitalCardType", this.digitalCardType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DigitalCardType::class.java)) {
                result.putSerializable("digitalCardType", this.digitalCardType as
                        Serializable)
            } else {
                throw UnsupportedOperationException(DigitalCardType::class.java.name+" must implement Parcelable or Serializable or must be an Enum.")
            }
            // The two arguments are checked in order, so if DigitalCardType fits neither interface
            // the exception is thrown before the transaction is examined.
            if (Parcelable::class.java.isAssignableFrom(EmptyTransaction::class.java)) {
                result.putParcelable("transaction", this.transaction as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(EmptyTransaction::class.java)) {
                result.putSerializable("transaction", this.transaction as Serializable)
            } else {
                throw UnsupportedOperationException(EmptyTransaction::class.java.name+" must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        /**
         * drivingLicenseId defaults to null but the card has no default, so a caller omitting the
         * id must name the card argument, e.g. nextReviewDrivingLicense(digitalDrivingLicenseCard
         * = card).
         */
        fun nextReviewDrivingLicense(drivingLicenseId: String? = null,
                digitalDrivingLicenseCard: DigitalDrivingLicenseCard?): NavDirections =
                NextReviewDrivingLicense(drivingLicenseId, digitalDrivingLicenseCard)

        fun nextQRCode(qrCode: String): NavDirections = NextQRCode(qrCode)

        fun nextReviewDigitalId(digitalCardType: DigitalCardType): NavDirections =
                NextReviewDigitalId(digitalCardType)

        fun nextSuccess(digitalCardType: DigitalCardType, transaction: EmptyTransaction):
                NavDirections = NextSuccess(digitalCardType, transaction)
    }
}
