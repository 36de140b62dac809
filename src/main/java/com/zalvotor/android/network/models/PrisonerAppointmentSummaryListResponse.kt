/*
 * Data-class wrapper that Gson fills from the "prisonerAppointmentSummaryListModel" key. If the
 * key is missing, the list stays null rather than empty.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

data class PrisonerAppointmentSummaryListResponse(
    @SerializedName("prisonerAppointmentSummaryListModel")
    val prisonerAppointmentSummaryListModel: List<PrisonerAppointmentSummaryResponse>?,
)
