/*
 * Holds one co-owner authorization: its nested summary, both parties' mobile numbers, and the
 * start and end dates. The vehicle image arrives as a String named vehicleImageBytes rather than
 * as a byte array.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.DualDateResponse

class VehicleCoOwnerAuthorizationResponse(
    @SerializedName("vehicleCoOwnerAuthorizationSummaryModel")
    val summary: VehicleCoOwnerAuthorizationSummaryResponse?,
    @SerializedName("coOwnerMobileNumber")
    val coOwnerMobileNumber: String?,
    @SerializedName("ownerMobileNumber")
    val ownerMobileNumber: String?,
    @SerializedName("authorizationStartDate")
    val authorizationStartDate: DualDateResponse?,
    @SerializedName("authorizationEndDate")
    val authorizationEndDate: DualDateResponse?,
    @SerializedName("vehicleImageBytes")
    val vehicleImageBytes: String?
)
