/*
 * Parcelable summary of one dispute against a violation, carrying its reference, reason, timestamp
 * and status, and reporting whether the dispute has reached a final outcome.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import com.zenrenex.data.model.LocalizedValue
import java.util.Date
import kotlinx.android.parcel.Parcelize

@Parcelize
class DisputeSummary(val referenceNumber: String,
                     val disputeReason: LocalizedValue?,
                     val disputeAdditionalInfo: String,
                     val disputeDateTime: Date?,
                     val disputeStatus: DisputeStatus,
                     val disputeStatusDesc: LocalizedValue?,
                     val violationId: String,
                     val violationNumber: String) : Parcelable {

    /**
     * True for ACCEPTED_FOR_UPDATE, ACCEPTED_TO_CANCEL or REJECTED; UNDER_PROCESSING and UNKNOWN
     * count as unresolved.
     */
    fun isResolved() =  disputeStatus == DisputeStatus.ACCEPTED_FOR_UPDATE
            || disputeStatus == DisputeStatus.ACCEPTED_TO_CANCEL
            || disputeStatus == DisputeStatus.REJECTED
}
