/*
 * Gson model of a service inside a sector: localized name, id, authorization limit and duration,
 * and whether approval is required.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.LocalizedValueResponse

/**
 * Every field is nullable, so readers must handle any key missing from the JSON.
 */
class SectorServiceResponse(
    @SerializedName("serviceName")
    val name: LocalizedValueResponse?,
    @SerializedName("serviceId")
    val id: String?,
    @SerializedName("authorizationLimit")
    val authorizationLimit: Int?,
    @SerializedName("authorizationDuration")
    val authorizationDuration: Int?,
    @SerializedName("isApprovalRequired")
    val isApprovalRequired: Boolean?
)
