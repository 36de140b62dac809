/*
 * Carries a vehicle's listing fields as strings plus an optional registration date, and is
 * parcelable so it can pass between Android components.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable

import java.util.Date

import kotlinx.android.parcel.Parcelize

@Parcelize
data class VehicleSummary(
        val id: String,
        val plateNumber: String,
        val status: String,
        val brand: String,
        val model: String,
        val year: String,
        val color: String,
        val type: String,
        val registration: String,
        val sequenceNumber: String,
        val registrationDate: Date?
) : Parcelable {

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
