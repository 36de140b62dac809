/*
 * Gson model of one appointment summary, also nested in AppointmentResponse and listed by
 * AppointmentSummaryListResponse.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.DualDateResponse

/**
 * id is read from appointmentId, and eligibleActions is a nullable list of action strings.
 */
class AppointmentSummaryResponse(@SerializedName("appointmentId") val id: String,
                                 @SerializedName("referenceNumber") val referenceNumber: String?,
                                 @SerializedName("appointmentDateTime") val date: DualDateResponse?,
                                 @SerializedName("eligibleActions") val eligibleActions: List<String>?)
