/*
 * Carries the key fields of one vehicle driver authorization: vehicle, authorization, driver and
 * owner ids, localized names, plate, make, model and optional image bytes.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import com.zenrenex.data.model.LocalizedValue
import kotlinx.android.parcel.Parcelize

@Parcelize
class VehicleDriverAuthorizationSummary(
    val vehicleId: String,
    val authorizationId: String,
    val driverId: String,
    val driverName: LocalizedValue,
    val ownerId: String,
    val ownerName: LocalizedValue,
    val authNumber: String,
    val plateNumber: String,
    val make: String,
    val model: String,
    val vehicleImage: ByteArray?
) : Parcelable
