/*
 * Gson model of a service authorization between an authorizer and an authorized party, each
 * carried as an id and a FullNameResponse. It nests the authorized services list and a
 * ServicesResponse, and records created and end dates plus accepted, cancelled and rejected flags
 * with their dates as raw strings. The authorizer's identity and passport expiry dates use
 * DualDateResponse instead of strings.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.DualDateResponse
import com.zenrenex.network.model.FullNameResponse

/**
 * Only id is non-nullable; the Kotlin name drops the Model suffix for authorizedServiceListModel,
 * while evdaraServicesListModel keeps the JSON key as its name.
 */
class ServiceAuthorizationResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("authorizerId")
    val authorizerId: String?,
    @SerializedName("authorizerName")
    val authorizerName: FullNameResponse?,
    @SerializedName("authorizedServiceListModel")
    val authorizedServiceList: AuthorizedServiceListResponse?,
    @SerializedName("createdDate")
    val createdDate: String?,
    @SerializedName("endDate")
    val endDate: String?,
    @SerializedName("authorizedId")
    val authorizedId: String?,
    @SerializedName("authorizedName")
    val authorizedName: FullNameResponse?,
    @SerializedName("isAccepted")
    val isAccepted: Boolean?,
    @SerializedName("acceptedDate")
    val acceptedDate: String?,
    @SerializedName("isCancelled")
    val isCancelled: Boolean?,
    @SerializedName("cancelledDate")
    val cancelledDate: String?,
    @SerializedName("isRejected")
    val isRejected: Boolean?,
    @SerializedName("rejectedDate")
    val rejectedDate: String?,
    @SerializedName("serviceAuthorizerId")
    val serviceAuthorizerId: String?,
    @SerializedName("serviceAuthorizerType")
    val serviceAuthorizerType: String?,
    @SerializedName("authorizerIdExpiryDate")
    val authorizerIdExpiryDate: DualDateResponse?,
    @SerializedName("authorizerPassportExpiryDate")
    val authorizerPassportExpiryDate: DualDateResponse?,
    @SerializedName("authorizerPassportNumber")
    val authorizerPassportNumber: String?,
    @SerializedName("evdaraServicesListModel")
    val evdaraServicesListModel: ServicesResponse?
)
