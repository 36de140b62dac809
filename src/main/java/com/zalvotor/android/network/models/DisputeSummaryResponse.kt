/*
 * Holds one dispute's summary as Gson builds it, tied to its violation through violationId and
 * violationNumber. The raw status string sits beside a localized description of that status.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.DualDateResponse
import com.zenrenex.network.model.LocalizedValueResponse

/**
 * This is not a data class, so equality is by reference and there is no generated copy, while
 * every field may be null.
 */
class DisputeSummaryResponse(
    @SerializedName("referenceNumber") val referenceNumber: String?,
    @SerializedName("disputeReason") val disputeReason: LocalizedValueResponse?,
    @SerializedName("disputeAdditionalInfo") val disputeAdditionalInfo: String?,
    @SerializedName("disputeDateTime") val disputeDateTime: DualDateResponse?,
    @SerializedName("disputeStatus") val disputeStatus: String?,
    @SerializedName("disputeStatusDesc") val disputeStatusDesc: LocalizedValueResponse?,
    @SerializedName("violationId") val violationId: String?,
    @SerializedName("violationNumber") val violationNumber: String?
)
