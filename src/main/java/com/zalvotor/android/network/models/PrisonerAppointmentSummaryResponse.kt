/*
 * Data class for one prisoner appointment summary as Gson reads it. Its generated equals and copy
 * cover all six constructor properties.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.DualDateResponse
import com.zenrenex.network.model.FullNameResponse

/**
 * Only appointmentId is declared non-null. eligibleActions arrives as plain strings with no
 * mapping here.
 */
data class PrisonerAppointmentSummaryResponse(
    @SerializedName("appointmentDateTime")
    val appointmentDateTime: DualDateResponse?,
    @SerializedName("appointmentId")
    val appointmentId: String,
    @SerializedName("prisonerId")
    val prisonerId: String?,
    @SerializedName("prisonerName")
    val prisonerName: FullNameResponse?,
    @SerializedName("referenceNumber")
    val referenceNumber: String?,
    @SerializedName("eligibleActions")
    val eligibleActions: List<String>?,
)
