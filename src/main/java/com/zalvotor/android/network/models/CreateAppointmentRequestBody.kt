/*
 * Appointment booking body. services, regionId, branchId, scheduleId and timeslotId are non-null,
 * while appointmentDate, transactionsCount and cityId may be null. Default Gson leaves out keys
 * whose value is null.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class CreateAppointmentRequestBody(
    @SerializedName("services") val services: List<String>,
    @SerializedName("regionId") val regionId: String,
    @SerializedName("branchId") val branchId: String,
    @SerializedName("scheduleId") val scheduleId: String,
    @SerializedName("timeslotId") val timeSlotId: String,
    @SerializedName("appointmentDate") val appointmentDate: String?,
    @SerializedName("transactionsCount") val transactionCount: Int?,
    @SerializedName("cityId") val cityId: String?,
)
