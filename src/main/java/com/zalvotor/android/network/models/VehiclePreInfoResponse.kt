/*
 * Gson-mapped response pairing a vehicle registration id, declared non-null, with an optional
 * registration expiry date.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.DualDateResponse

class VehiclePreInfoResponse(
    @SerializedName("vehicleRegistrationId")
    val vehicleRegistrationId: String,
    @SerializedName("vehicleRegistrationExpiryDate")
    val vehicleRegistrationExpiryDate: DualDateResponse?
)
