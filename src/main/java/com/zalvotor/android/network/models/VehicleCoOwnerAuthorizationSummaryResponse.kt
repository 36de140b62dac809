/*
 * Describes one co-owner authorization in summary form: vehicle and authorization ids, owner and
 * co-owner ids and full names, plate and vehicle details, status and an image key.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.FullNameResponse

/**
 * Every property is nullable, so a missing key leaves null rather than a default. Because
 * yearOfManufacture is Int?, an absent year reads as null, not 0.
 */
class VehicleCoOwnerAuthorizationSummaryResponse(
    @SerializedName("vehicleId")
    val vehicleId: String?,
    @SerializedName("vehicleCoOwnerAuthorizationId")
    val vehicleCoOwnerAuthorizationId: String?,
    @SerializedName("coOwnerId")
    val coOwnerId: String?,
    @SerializedName("coOwnerName")
    val coOwnerName: FullNameResponse?,
    @SerializedName("ownerId")
    val ownerId: String?,
    @SerializedName("ownerName")
    val ownerName: FullNameResponse?,
    @SerializedName("authorizationNo")
    val authorizationNo: String?,
    @SerializedName("plateNumber")
    val plateNumber: String?,
    @SerializedName("make")
    val make: String?,
    @SerializedName("model")
    val model: String?,
    @SerializedName("yearOfManufacture")
    val yearOfManufacture: Int?,
    @SerializedName("color")
    val color: String?,
    @SerializedName("authorizationStatus")
    val authorizationStatus: String?,
    @SerializedName("vehicleImageKey")
    val vehicleImageKey: String?
)
