/*
 * Gson model of one booked appointment. It holds the summary, barcode, user id and full name, plus
 * branch details and services that reuse types from AppointmentRequirements.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.FullNameResponse

/**
 * scheduleId and timeslotId are the only non-null properties. Note that the Kotlin name timeSlotId
 * differs in case from its JSON key timeslotId.
 */
class AppointmentResponse(@SerializedName("appointmentSummaryModel") val summary: AppointmentSummaryResponse?,
                          @SerializedName("barcode") val barcode: String?,
                          @SerializedName("userId") val userId: String?,
                          @SerializedName("fullName") val fullName: FullNameResponse?,
                          @SerializedName("branchDetails") val branchDetails: AppointmentRequirements.BranchResponse?,
                          @SerializedName("services") val services: AppointmentRequirements.ServiceListResponse?,
                          @SerializedName("transactionsCount") val transactionCount: Int?,
                          @SerializedName("scheduleId") val scheduleId: String,
                          @SerializedName("timeslotId") val timeSlotId: String)
