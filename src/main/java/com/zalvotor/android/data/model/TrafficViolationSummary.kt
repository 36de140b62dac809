/*
 * Parcelable summary of one traffic violation that pairs each status enum with an optional
 * localized description. It also works out from the dispute status alone whether the violation
 * counts as resolved.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import com.zenrenex.data.model.LocalizedValue
import java.util.Date
import kotlinx.android.parcel.Parcelize

@Parcelize
class TrafficViolationSummary(
    val violationId: String,
    val violationNumber: String,
    val violationCity: String,
    val violationStatusDesc: LocalizedValue?,
    val disputeEligibilityStatusDesc: LocalizedValue?,
    val disputeStatusDesc: LocalizedValue?,
    val violationDateTime: Date?,
    val violationStatus: ViolationTypeStatusFilter,
    val disputeEligibilityStatus: DisputeEligibilityStatus,
    val disputeStatus: DisputeStatus
) : Parcelable {

    /**
     * True only for ACCEPTED_FOR_UPDATE, ACCEPTED_TO_CANCEL or REJECTED; any other DisputeStatus
     * value gives false, whatever violationStatus holds.
     */
    val isResolved: Boolean
        get() {
            return (
                disputeStatus == DisputeStatus.ACCEPTED_FOR_UPDATE
                || disputeStatus == DisputeStatus.ACCEPTED_TO_CANCEL
                || disputeStatus == DisputeStatus.REJECTED
            )
        }

}
