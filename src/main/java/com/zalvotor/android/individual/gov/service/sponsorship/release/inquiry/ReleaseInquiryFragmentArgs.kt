/*
 * Carries the release inquiry screen's two navigation arguments, a person id and a transfer case
 * summary, to and from an Android Bundle. toBundle writes both under the keys "personId" and
 * "transferSummary", and fromBundle reads them back under the same keys, so the key strings in the
 * two methods must stay in step. The summary is stored as a Parcelable if its class implements
 * Parcelable, and otherwise as a Serializable. fromBundle throws IllegalArgumentException when
 * either argument is missing or null.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.release.inquiry

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.SponsorshipTransferCaseSummary
import java.io.Serializable

data class ReleaseInquiryFragmentArgs(
    val personId: String,
    val transferSummary: SponsorshipTransferCaseSummary
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("personId", personId)
        // The Parcelable check comes first, so a class that implements both interfaces is written
        // as a Parcelable. If the class implements neither, toBundle throws instead of returning a
        // bundle.
        if (Parcelable::class.java.isAssignableFrom(SponsorshipTransferCaseSummary::class.java)) {
            result.putParcelable("transferSummary", this.transferSummary as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SponsorshipTransferCaseSummary::class.java)) {
            result.putSerializable("transferSummary", this.transferSummary as Serializable)
        } else {
            throw UnsupportedOperationException(SponsorshipTransferCaseSummary::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReleaseInquiryFragmentArgs {
            // Setting the bundle's class loader to this class's loader lets the Bundle unmarshal
            // the summary's class when it is read below.
            bundle.classLoader = ReleaseInquiryFragmentArgs::class.java.classLoader
            val personId : String
            if (bundle.containsKey("personId")) {
                personId = bundle.getString("personId") ?:
                        throw IllegalArgumentException("Argument \"personId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"personId\" is missing and does not have an android:defaultValue")
            }
            val transferSummary : SponsorshipTransferCaseSummary?
            if (bundle.containsKey("transferSummary")) {
                if (Parcelable::class.java.isAssignableFrom(SponsorshipTransferCaseSummary::class.java) ||
                        Serializable::class.java.isAssignableFrom(SponsorshipTransferCaseSummary::class.java)) {
                    // The untyped get reads either storage form that toBundle may have written.
                    // Casting to the nullable type lets a stored null reach the explicit check
                    // that follows.
                    transferSummary = bundle.get("transferSummary") as SponsorshipTransferCaseSummary?
                } else {
                    throw UnsupportedOperationException(SponsorshipTransferCaseSummary::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (transferSummary == null) {
                    throw IllegalArgumentException("Argument \"transferSummary\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"transferSummary\" is missing and does not have an android:defaultValue")
            }
            return ReleaseInquiryFragmentArgs(personId, transferSummary)
        }
    }
}
