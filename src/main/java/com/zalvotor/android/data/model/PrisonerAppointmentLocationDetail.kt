/*
 * Parcelable appointment location where only the address is required; city, region and map
 * coordinates may be null.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable

import com.zenrenex.data.model.LocalizedValue

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PrisonerAppointmentLocationDetail(
    val address: String,
    val cityName: LocalizedValue?,
    val regionName: LocalizedValue?,
    val mapCoordinates : MapCoordinates?
): Parcelable
