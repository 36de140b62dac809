/*
 * Carries the insurance block nested inside a vehicle details reply, as Gson reads it.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.DualDateResponse

/**
 * Property names match their keys, and absent keys leave fields null.
 */
data class VehicleInsuranceInfoModel(
    @SerializedName("insuranceCompany") val insuranceCompany: String?,
    @SerializedName("insuranceExpiryDate") val insuranceExpiryDate: DualDateResponse?,
    @SerializedName("insuranceIssueDate") val insuranceIssueDate: DualDateResponse?,
    @SerializedName("insuranceStatus") val insuranceStatus: String?
)
