/*
 * Parcelable schedule pairing an id and an optional date with its AppointmentSlot list.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.util.Date

@Parcelize
data class AppointmentSchedule(
    val id: String,
    val date: Date?,
    val slots: List<AppointmentSlot>
) : Parcelable
