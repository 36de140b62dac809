/*
 * Describes the JSON body of a vehicle details reply as Gson maps it, with nested insurance,
 * summary, date and driver authorization id objects. Every property is nullable, so a key missing
 * from the JSON leaves that property null and readers must handle that case.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.DualDateResponse

data class VehicleDetailsResponse(
    @SerializedName("capacity") val capacity: String?,
    @SerializedName("coOwnerName") val coOwnerName: String?,
    @SerializedName("customCard") val customCard: String?,
    @SerializedName("engineNumber") val engineNumber: String?,
    @SerializedName("entryDate") val entryDate: DualDateResponse?,
    @SerializedName("entryPlace") val entryPlace: String?,
    @SerializedName("minorColor") val minorColor: String?,
    @SerializedName("ownerAddress") val ownerAddress: String?,
    @SerializedName("referenceNumber") val referenceNumber: String?,
    @SerializedName("ownerName") val ownerName: String?,
    @SerializedName("ownerSponsorName") val ownerSponsorName: String?,
    @SerializedName("registerLocation") val registerLocation: String?,
    @SerializedName("registrationDesc") val registrationDesc: String?,
    @SerializedName("vehicleEntryDate") val vehicleEntryDate: DualDateResponse?,
    @SerializedName("vehicleInsuranceInfoModel") val vehicleInsuranceInfoModel: VehicleInsuranceInfoModel?,
    @SerializedName("vehicleMobileNumber") val vehicleMobileNumber: String?,
    @SerializedName("vehicleSummaryModel") val vehicleSummaryModel: VehicleSummaryModel?,
    @SerializedName("weight") val weight: String?,
    @SerializedName("deliveryDocumentId") val deliveryDocumentId: String?,
    @SerializedName("vehicleImageBytes") val vehicleImageBytes: String?,
    @SerializedName("driverAuthorizationIds") val authorizationIds: DriverAuthorizationIdsResponse?,
    @SerializedName("allowedAuthorizationActions") val allowedAuthorizationActions: List<String>?,
)
