/*
 * Holds the visit schedules for one prisoner and visitor pair, along with the location and both
 * IDs and names. The schedule list's type is nested in AppointmentRequirements.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.FullNameResponse

/**
 * Every property is nullable, so a response without a schedules key yields null here rather than
 * an empty list.
 */
class PrisonAppointmentSchedulesResponse(
    @SerializedName("prisonerAppointmentLocationDetailModel")
    val prisonerAppointmentLocationDetailModel: PrisonerAppointmentLocationDetailModel?,
    @SerializedName("prisonerId")
    val prisonerId: String?,
    @SerializedName("prisonerName")
    val prisonerName: FullNameResponse?,
    @SerializedName("schedules")
    val schedules: AppointmentRequirements.ScheduleListResponse?,
    @SerializedName("visitorId")
    val visitorId: String?,
    @SerializedName("visitorName")
    val visitorName: FullNameResponse?
)
