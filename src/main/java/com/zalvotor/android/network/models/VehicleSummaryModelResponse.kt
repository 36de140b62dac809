/*
 * Gson-mapped vehicle summary with twelve nullable fields, running from id and plate number
 * through registration details to a DualDateResponse registration date.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.DualDateResponse

/**
 * Each property maps to its JSON key through SerializedName. Renaming a Kotlin property leaves the
 * wire format unchanged, but editing an annotation value does not.
 */
class VehicleSummaryModelResponse(
    @SerializedName("vehicleId")
    val vehicleId: String?,
    @SerializedName("vehiclePlateNumber")
    val vehiclePlateNumber: String?,
    @SerializedName("vehicleStatus")
    val vehicleStatus: String?,
    @SerializedName("vehicleBrand")
    val vehicleBrand: String?,
    @SerializedName("vehicleModel")
    val vehicleModel: String?,
    @SerializedName("vehicleYear")
    val vehicleYear: String?,
    @SerializedName("vehicleColor")
    val vehicleColor: String?,
    @SerializedName("vehicleType")
    val vehicleType: String?,
    @SerializedName("vehicleRegistration")
    val vehicleRegistration: String?,
    @SerializedName("vehicleSequenceNumber")
    val vehicleSequenceNumber: String?,
    @SerializedName("vehicleIdNumber")
    val vehicleIdNumber: String?,
    @SerializedName("vehicleRegistrationDate")
    val vehicleRegistrationDate: DualDateResponse?
)
