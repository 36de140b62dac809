/*
 * Gson model for the full detail of one traffic violation. It nests the same summary model used in
 * the violation list, plus the individual violation items, the vehicle, payment date, map
 * coordinates and any dispute summary. Every field is nullable, so callers must treat a missing
 * key as null.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.DualDateResponse
import com.zenrenex.network.model.LocalizedValueResponse

/**
 * Speeds are parsed as Int and totalAmount as Double, so a fractional speed such as 80.5 in the
 * JSON makes Gson fail the parse. Source type and vehicle type each arrive as localized
 * descriptions; source type also comes as a raw code.
 */
class TrafficViolationDetailsResponse(
    @SerializedName(value = "trafficViolationsSummaryModel")
    val trafficViolationsSummaryModel: TrafficViolationsSummaryResponse?,
    @SerializedName(value = "sourceType")
    val sourceType: String?,
    @SerializedName(value = "sourceTypeDesc")
    val sourceTypeDesc: LocalizedValueResponse?,
    @SerializedName(value = "violationItemList")
    val violationItemList: List<ViolationItemResponse>?,
    @SerializedName(value = "totalAmount")
    val totalAmount: Double?,
    @SerializedName(value = "streetName")
    val streetName: String?,
    @SerializedName(value = "speedLimit")
    val speedLimit: Int?,
    @SerializedName(value = "vehicleSpeed")
    val vehicleSpeed: Int?,
    @SerializedName(value = "paymentDate")
    val paymentDate: DualDateResponse?,
    @SerializedName(value = "vehiclePlateNumber")
    val vehiclePlateNumber: String?,
    @SerializedName(value = "vehicleTypeDesc")
    val vehicleTypeDesc: LocalizedValueResponse?,
    @SerializedName(value = "vehicleBrand")
    val vehicleBrand: String?,
    @SerializedName(value = "vehicleModel")
    val vehicleModel: String?,
    @SerializedName(value = "mapCoordinates")
    val mapCoordinates: MapCoordinatesResponse?,
    @SerializedName(value = "disputeSummaryModel")
    val disputeSummaryModel: DisputeSummaryResponse?,
)
