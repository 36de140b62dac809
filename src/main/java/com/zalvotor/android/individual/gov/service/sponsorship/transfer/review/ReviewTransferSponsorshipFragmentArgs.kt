/*
 * Carries the two review-screen arguments and converts them to and from a Bundle under the keys
 * "transferSummary" and "transferSummaryId". toBundle chooses putParcelable or putSerializable by
 * checking at runtime which interface the summary class implements, and fromBundle reads the same
 * keys back, so the keys and checks in both methods must stay in step. Both keys are required on
 * read, though the summary value itself may be null.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.zalvotor.android.data.model.SponsorshipTransferCaseSummary

import java.io.Serializable

/**
 * Arguments passed to ReviewTransferSponsorshipFragment.
 */
data class ReviewTransferSponsorshipFragmentArgs(
    val transferSummary: SponsorshipTransferCaseSummary?,
    val transferSummaryId: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the class, not the instance, so a null summary still takes this branch
        // and is stored as a null Parcelable.
        if (Parcelable::class.java.isAssignableFrom(SponsorshipTransferCaseSummary::class.java)) {
            result.putParcelable("transferSummary", this.transferSummary as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SponsorshipTransferCaseSummary::class.java)) {
            result.putSerializable("transferSummary", this.transferSummary as Serializable?)
        } else {
            throw UnsupportedOperationException(SponsorshipTransferCaseSummary::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("transferSummaryId", this.transferSummaryId)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("CAST_NEVER_SUCCEEDS")
        fun fromBundle(bundle: Bundle): ReviewTransferSponsorshipFragmentArgs {
            // Setting the class loader before reading lets the bundle unparcel the app's own
            // summary type.
            bundle.classLoader = ReviewTransferSponsorshipFragmentArgs::class.java.classLoader
            val __transferSummary : SponsorshipTransferCaseSummary?
            if (bundle.containsKey("transferSummary")) {
                if (Parcelable::class.java.isAssignableFrom(SponsorshipTransferCaseSummary::class.java) || Serializable::class.java.isAssignableFrom(
                        SponsorshipTransferCaseSummary::class.java
                    )
                ) {
                    // get returns whichever form was stored, so one cast covers both the
                    // Parcelable and the Serializable path.
                    __transferSummary = bundle.get("transferSummary") as SponsorshipTransferCaseSummary?
                } else {
                    throw UnsupportedOperationException(SponsorshipTransferCaseSummary::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"transferSummary\" is missing and does not have an android:defaultValue")
            }
            val  __transferSummaryId : String
            if (bundle.containsKey("transferSummaryId")) {
                // A key that is present but holds null is rejected here, unlike the summary, which
                // may be null.
                __transferSummaryId = bundle.getString("transferSummaryId") ?: throw IllegalArgumentException("Argument \"transferSummaryId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"transferSummaryId\" is missing and does not have an android:defaultValue")
            }
            return ReviewTransferSponsorshipFragmentArgs(__transferSummary, __transferSummaryId)
        }
    }
}
