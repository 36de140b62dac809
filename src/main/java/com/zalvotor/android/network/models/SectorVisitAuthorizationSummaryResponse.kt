/*
 * Gson model summarizing a sector visit authorization: sector and service names, issue and expiry
 * times, and the authorizer and authorized parties with their ids and full names.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.FullNameResponse
import com.zenrenex.network.model.LocalizedValueResponse

/**
 * JSON keys issuedDate and expiryDate map to issueDateTime and expiryDateTime and stay raw
 * strings; every field is nullable.
 */
class SectorVisitAuthorizationSummaryResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("sectorName")
    val sectorName: LocalizedValueResponse?,
    @SerializedName("sectorServiceName")
    val sectorServiceName: LocalizedValueResponse?,
    @SerializedName("issuedDate")
    val issueDateTime: String?,
    @SerializedName("expiryDate")
    val expiryDateTime: String?,
    @SerializedName("authorizerId")
    val authorizerId: String?,
    @SerializedName("authorizerName")
    val authorizerName: FullNameResponse?,
    @SerializedName("authorizedId")
    val authorizedId: String?,
    @SerializedName("authorizedName")
    val authorizedName: FullNameResponse?
)
