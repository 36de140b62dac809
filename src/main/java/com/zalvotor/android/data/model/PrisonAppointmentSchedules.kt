/*
 * Parcelable bundle of one prisoner-visitor appointment pairing: the two ids are required, while
 * names, location detail and schedule list may be null.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable

import com.zenrenex.data.model.LocalizedValue

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PrisonAppointmentSchedules(
    val prisonerAppointmentDetailModel: PrisonerAppointmentLocationDetail?,
    val prisonerId: String,
    val prisonerName: LocalizedValue?,
    val schedules: List<AppointmentSchedule>?,
    val visitorId: String,
    val visitorName: LocalizedValue?
) : Parcelable
