/*
 * Gson model for one labour importation request's detail: the requested nationality, occupation,
 * gender and visa count, its summary and the per-person entries.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class LabourImportationsDetailsResponse(
    @SerializedName("gender")
    val gender: String?,
    @SerializedName("labourImportationsDetailModel")
    val labourImportationsDetailResponse: List<LabourImportationsDetailResponse>?,

    @SerializedName("labourImportationsSummaryModel")
    val labourImportationsSummaryModel: LabourImportationsSummaryResponse?,
    @SerializedName("nationalityRequested")
    val nationalityRequested: String?,
    @SerializedName("noOfVisaRequested")
    val noOfVisaRequested: Int?,

    @SerializedName("occupationRequested")
    val occupationRequested: String?,
    @SerializedName("requestReason")
    val requestReason: String?
)
