/*
 * Carries the two arguments of the sponsorship transfer activity and converts them to and from a
 * Bundle. toBundle stores the case summary under "transferSummary", as a Parcelable or a
 * Serializable depending on which interface the summary class implements, and stores the id string
 * under "transferSummaryId". fromBundle reads the same two keys back and throws if either key is
 * missing. The key names in both methods must stay identical, because fromBundle looks up exactly
 * what toBundle writes.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.SponsorshipTransferCaseSummary
import java.io.Serializable

data class TransferSponsorshipActivityArgs(val transferSummary: SponsorshipTransferCaseSummary?, val transferSummaryId: String) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is made on the declared class, not on the instance, so a null summary still
        // takes this branch and is stored as a null value under the key.
        if (Parcelable::class.java.isAssignableFrom(SponsorshipTransferCaseSummary::class.java)) {
            result.putParcelable("transferSummary", this.transferSummary as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SponsorshipTransferCaseSummary::class.java)) {
            result.putSerializable("transferSummary", this.transferSummary as Serializable?)
        } else {
            throw UnsupportedOperationException(SponsorshipTransferCaseSummary::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("transferSummaryId", this.transferSummaryId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TransferSponsorshipActivityArgs {
            // Setting the class loader lets the bundle rebuild the summary object's class when the
            // bundle has been parceled.
            bundle.setClassLoader(TransferSponsorshipActivityArgs::class.java.classLoader)
            val __transferSummary : SponsorshipTransferCaseSummary?
            if (bundle.containsKey("transferSummary")) {
                if (Parcelable::class.java.isAssignableFrom(SponsorshipTransferCaseSummary::class.java) || Serializable::class.java.isAssignableFrom(SponsorshipTransferCaseSummary::class.java)) {
                    __transferSummary = bundle.get("transferSummary") as SponsorshipTransferCaseSummary?
                } else {
                    throw UnsupportedOperationException(SponsorshipTransferCaseSummary::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"transferSummary\" is missing and does not have an android:defaultValue")
            }
            val __transferSummaryId : String?
            if (bundle.containsKey("transferSummaryId")) {
                __transferSummaryId = bundle.getString("transferSummaryId")
                // Unlike the summary, a present but null id is rejected because the property is
                // non-null.
                if (__transferSummaryId == null) {
                    throw IllegalArgumentException("Argument \"transferSummaryId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"transferSummaryId\" is missing and does not have an android:defaultValue")
            }
            return TransferSponsorshipActivityArgs(__transferSummary, __transferSummaryId)
        }
    }
}
