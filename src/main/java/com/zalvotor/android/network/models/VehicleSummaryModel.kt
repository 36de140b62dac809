/*
 * Gson-mapped summary of one vehicle: identifiers, make and appearance details, registration and
 * expiry dates as DualDateResponse, an image key and a renewability flag. Every property is
 * nullable, so callers must handle a missing value in each one.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.DualDateResponse

/**
 * Compared with VehicleSummaryModelResponse, this also carries the expiry date, image key and
 * isRegistrationRenewable. That flag is a nullable Boolean, so null, true and false are three
 * distinct states.
 */
class VehicleSummaryModel(
    @SerializedName("vehicleBrand")
    val vehicleBrand: String?,
    @SerializedName("vehicleColor")
    val vehicleColor: String?,
    @SerializedName("vehicleId")
    val vehicleId: String?,
    @SerializedName("vehicleIdNumber")
    val vehicleIdNumber: String?,
    @SerializedName("vehicleModel")
    val vehicleModel: String?,
    @SerializedName("vehiclePlateNumber")
    val vehiclePlateNumber: String?,
    @SerializedName("vehicleRegistration")
    val vehicleRegistration: String?,
    @SerializedName("vehicleRegistrationDate")
    val vehicleRegistrationDate: DualDateResponse?,
    @SerializedName("vehicleRegistrationExpiryDate")
    val vehicleRegistrationExpiryDate: DualDateResponse?,
    @SerializedName("vehicleSequenceNumber")
    val vehicleSequenceNumber: String?,
    @SerializedName("vehicleStatus")
    val vehicleStatus: String?,
    @SerializedName("vehicleType")
    val vehicleType: String?,
    @SerializedName("vehicleYear")
    val vehicleYear: String?,
    @SerializedName("vehicleImageKey")
    val vehicleImageKey: String?,
    @SerializedName("isRegistrationRenewable")
    val isRegistrationRenewable: Boolean?
)
