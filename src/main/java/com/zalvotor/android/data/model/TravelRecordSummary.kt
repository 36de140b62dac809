/*
 * Summarises one trip's exit and arrival legs as a Parcelable: places, carriers, nullable dates,
 * and optional country and carrier image bytes.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.util.Date

@Parcelize
data class TravelRecordSummary(
    val travelDate: Date?,
    val exitFrom: String,
    val exitTo: String,
    val carrierTo: String,
    val checkInDate: Date?,
    val arrivalFrom: String,
    val arrivalTo: String,
    val carrierFrom: String,
    val countryFromImage: ByteArray?,
    val countryToImage: ByteArray?,
    val carrierFromImage: ByteArray?,
    val carrierToImage: ByteArray?
)
    : Parcelable
