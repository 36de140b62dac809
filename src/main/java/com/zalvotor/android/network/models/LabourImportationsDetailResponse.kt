/*
 * Gson model for one labour importation entry: a person's identity, arrival, border and visa
 * details, plus the request status.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.DualDateResponse

/**
 * Every property is nullable, so a key absent from the JSON leaves that property null; callers
 * must check before use.
 */
class LabourImportationsDetailResponse(
    @SerializedName("arrivalDate")
    val arrivalDate: DualDateResponse?,
    @SerializedName("arrivalPlace")
    val arrivalPlace: String?,

    @SerializedName("borderId")
    val borderId: String?,
    @SerializedName("fullName")
    val fullName: String?,
    @SerializedName("noOfDependents")
    val noOfDependents: Int?,

    @SerializedName("personId")
    val personId: String?,
    @SerializedName("requestStatus")
    val requestStatus: String?,

    @SerializedName("visaIssueDate")
    val visaIssueDate: DualDateResponse?,
    @SerializedName("visaIssuePlace")
    val visaIssuePlace: String?,
    @SerializedName("visaNumber")
    val visaNumber: String?
)
