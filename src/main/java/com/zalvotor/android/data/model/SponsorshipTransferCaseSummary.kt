/*
 * Holds the details of one sponsorship transfer case (release data, old and new sponsor, sponsored
 * person and a delivery document) as a Parcelable that Parcelize generates from the constructor
 * properties.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import com.zenrenex.data.model.LocalizedValue
import java.util.Date
import kotlinx.android.parcel.Parcelize

@Parcelize
class SponsorshipTransferCaseSummary (
        val releaseNumber: String,
        val releaseExpiryDate: Date?,
        val releaseStatus: ReleaseStatus,
        val newSponsorFullName: LocalizedValue?,
        val newSponsorId: String,
        val oldSponsorFullName: LocalizedValue?,
        val oldSponsorId: String,
        val sponsoredPersonId: Id,
        val sponsoredPersonIdExpiryDate: Date?,
        val sponsoredPersonFullName: LocalizedValue?,
        val deliveryDocumentId: String): Parcelable {
    /**
     * Read from releaseStatus.nameRes on each access rather than stored, so it always matches the
     * status and is not written into the parcel.
     */
    val releaseStatusRes : Int
        get() = releaseStatus.nameRes
}
