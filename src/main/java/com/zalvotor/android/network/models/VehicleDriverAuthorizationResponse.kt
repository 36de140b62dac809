/*
 * Models one driver authorization as Gson reads it. It pairs a nested summary with start and
 * expiry dates, vehicle details, a localized type and the names of allowed actions.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.DualDateResponse
import com.zenrenex.network.model.LocalizedValueResponse

/**
 * Several properties use shorter names than their keys, such as authorizationExpiryDate into
 * endDate. As a plain class, it compares by identity rather than by field values.
 */
class VehicleDriverAuthorizationResponse(
    @SerializedName("vehicleDriverAuthorizationSummaryModel") val summary: VehicleDriverAuthorizationSummaryResponse?,
    @SerializedName("authorizationStartDate") val startDate: DualDateResponse?,
    @SerializedName("authorizationExpiryDate") val endDate: DualDateResponse?,
    @SerializedName("model") val model: String?,
    @SerializedName("color") val color: String?,
    @SerializedName("yearOfManufacture") val yearOfManufacture: String?,
    @SerializedName("driverMobileNumber") val driverMobileNumber: String?,
    @SerializedName("authorizationType") val type: LocalizedValueResponse?,
    @SerializedName("authorizedCountries") val countries: String?,
    @SerializedName("allowedAuthorizationActions") val allowedAuthorizationActions: List<String>?,
    @SerializedName("vehicleImageBytes") val vehicleImageBytes: String?,
)
