/*
 * Parcelable branch with localized branch, region and city names and ids; Appointment uses it for
 * buckets and calendar locations.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import com.zenrenex.data.model.LocalizedValue
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AppointmentBranch(
    val id: String,
    val name: LocalizedValue,
    val regionId: String,
    val regionName: LocalizedValue,
    val cityId: String,
    val cityName: LocalizedValue,
    val address: String,
    val mapCoordinates: MapCoordinates?
) : Parcelable
