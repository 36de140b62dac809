/*
 * Holds the identifying fields of a driver authorization, read by Gson and embedded as the summary
 * of the full authorization reply.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.FullNameResponse

/**
 * The keys authorizationNo and vehicleDriverAuthorizationId land in authNumber and
 * authorizationId. Driver and owner names arrive as structured name objects rather than strings.
 */
class VehicleDriverAuthorizationSummaryResponse(
    @SerializedName("vehicleId") val vehicleId: String?,
    @SerializedName("vehicleDriverAuthorizationId") val authorizationId: String?,
    @SerializedName("driverId") val driverId: String?,
    @SerializedName("driverName") val driverName: FullNameResponse?,
    @SerializedName("ownerId") val ownerId: String?,
    @SerializedName("ownerName") val ownerName: FullNameResponse?,
    @SerializedName("authorizationNo") val authNumber: String?,
    @SerializedName("plateNumber") val plateNumber: String?,
    @SerializedName("make") val make: String?,
    @SerializedName("model") val model: String?,
    @SerializedName("vehicleImageKey") val vehicleImageKey: String?,
)
