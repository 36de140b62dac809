/*
 * Holds one traffic violation's full record (owner, vehicle, street, speeds, charged items, total,
 * payment and dispute) as one immutable parcelable value.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import com.zenrenex.data.model.LocalizedValue
import java.util.Date
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates Parcel writing and reading from these constructor properties, so each
 * property type must be one Parcelize supports.
 */
@Parcelize
data class TrafficViolationDetails(
    val vehicleOwnerId: String,
    val violationSummary: TrafficViolationSummary?,
    val sourceType: ViolationSourceType,
    val sourceTypeDesc: LocalizedValue?,
    val violationItems: List<ViolationItem>,
    val totalAmount: Double?,
    val streetName: String,
    val speedLimit: Int?,
    val vehicleSpeed: Int?,
    val paymentDate: Date?,
    val vehiclePlateNumber: String,
    val vehicleTypeDesc: LocalizedValue?,
    val vehicleBrand: String,
    val vehicleModel: String,
    val mapCoordinates: MapCoordinates?,
    val disputeSummary: DisputeSummary?
): Parcelable
