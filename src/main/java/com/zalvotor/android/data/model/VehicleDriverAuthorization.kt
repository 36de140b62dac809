/*
 * Holds the details of one vehicle driver authorization: an optional summary, optional start and
 * end dates, vehicle details, the permitted action and optional image bytes.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import com.zenrenex.data.model.LocalizedValue
import java.util.Date
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties.
 */
@Parcelize
class VehicleDriverAuthorization(
    val summary: VehicleDriverAuthorizationSummary?,
    val startDate: Date?,
    val endDate: Date?,
    val model: String,
    val color: String,
    val yearOfManufacture: String,
    val driverMobileNumber: String,
    val type: LocalizedValue,
    val countries: String,
    val allowedAuthAction: VehicleAuthorizationAction,
    val vehicleImage: ByteArray?
) : Parcelable
