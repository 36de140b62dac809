/*
 * Gson wrapper for the list under appointmentSummaryListModel; the list is declared non-null.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class AppointmentSummaryListResponse(@SerializedName("appointmentSummaryListModel") val items: List<AppointmentSummaryResponse>)
