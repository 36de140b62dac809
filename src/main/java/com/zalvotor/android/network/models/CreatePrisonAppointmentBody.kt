/*
 * Body that pairs a scheduleId with a timeslotId, serialized under those keys.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class CreatePrisonAppointmentBody(@SerializedName("scheduleId") val scheduleId: String, @SerializedName("timeslotId") val timeSlotId: String)
