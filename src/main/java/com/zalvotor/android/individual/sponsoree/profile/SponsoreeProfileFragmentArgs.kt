/*
 * Carries the sponsoree profile screen's navigation arguments: a required person id and an
 * optional transfer case summary. toBundle writes them under the keys personId and
 * transferSummary, and fromBundle reads them back, so both must use matching keys and types. The
 * summary is stored as Parcelable or Serializable, depending on which interface its class
 * implements, checked at runtime by reflection.
 */
package com.zalvotor.android.individual.sponsoree.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.SponsorshipTransferCaseSummary
import java.io.Serializable

data class SponsoreeProfileFragmentArgs(
    val personId: String,
    val transferSummary: SponsorshipTransferCaseSummary? = null,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("personId", this.personId)
        // Parcelable is checked first, so a class implementing both interfaces is stored as
        // Parcelable; if it implements neither, the key is left out and fromBundle yields null.
        if (Parcelable::class.java.isAssignableFrom(SponsorshipTransferCaseSummary::class.java)) {
            result.putParcelable("transferSummary", this.transferSummary)
        } else if (Serializable::class.java.isAssignableFrom(SponsorshipTransferCaseSummary::class.java)) {
            result.putSerializable("transferSummary", this.transferSummary as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SponsoreeProfileFragmentArgs {
            // Setting the class loader lets the bundle unmarshal the app's own summary class.
            bundle.classLoader = SponsoreeProfileFragmentArgs::class.java.classLoader
            val __personId : kotlin.String?
            if (bundle.containsKey("personId")) {
                __personId = bundle.getString("personId")
                if (__personId == null) {
                    throw IllegalArgumentException("Argument \"personId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"personId\" is missing and does not have an android:defaultValue")
            }
            val __transferSummary : com.zalvotor.android.data.model.SponsorshipTransferCaseSummary?
            if (bundle.containsKey("transferSummary")) {
                if (Parcelable::class.java.isAssignableFrom(com.zalvotor.android.data.model.SponsorshipTransferCaseSummary::class.java) || Serializable::class.java.isAssignableFrom(com.zalvotor.android.data.model.SponsorshipTransferCaseSummary::class.java)) {
                    // get returns whichever form was stored, and the nullable cast also accepts a
                    // stored null.
                    __transferSummary = bundle.get("transferSummary") as com.zalvotor.android.data.model.SponsorshipTransferCaseSummary?
                } else {
                    throw UnsupportedOperationException(com.zalvotor.android.data.model.SponsorshipTransferCaseSummary::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key gives null, the same as the constructor default.
                __transferSummary = null
            }
            return SponsoreeProfileFragmentArgs(__personId, __transferSummary)
        }
    }
}
