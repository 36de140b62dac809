/*
 * Describes one booked prison visit as parsed from JSON: the appointment summary, a barcode, the
 * prisoner, the visitor's ID and name, and the visit location, all nullable.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.FullNameResponse

/**
 * Properties keep their JSON key names. The location field uses the same
 * PrisonerAppointmentLocationDetailModel type as PrisonAppointmentSchedulesResponse.
 */
class PrisonAppointmentDetailsResponse(
    @SerializedName("appointmentSummaryModel")
    val appointmentSummaryModel: AppointmentSummaryResponse?,
    @SerializedName("barcode")
    val barcode: String?,
    @SerializedName("prisonerSummaryModel")
    val prisonerSummaryModel: PrisonerSummaryModelResponse?,
    @SerializedName("visitorId")
    val visitorId: String?,
    @SerializedName("visitorName")
    val visitorName: FullNameResponse?,
    @SerializedName("prisonerAppointmentLocationDetailModel")
    val prisonerAppointmentLocationDetailModel: PrisonerAppointmentLocationDetailModel?,
)
