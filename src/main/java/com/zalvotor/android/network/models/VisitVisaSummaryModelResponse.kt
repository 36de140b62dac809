/*
 * Gson model for one visit visa summary, used singly inside VisitVisaResponse and as list items in
 * VisitVisasResponse. All fields are nullable strings except fullName, which is a nested
 * FullNameResponse.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.FullNameResponse

data class VisitVisaSummaryModelResponse(
    @SerializedName("borderId")
    val borderId: String?,
    @SerializedName("entryDate")
    val entryDate: String?,
    @SerializedName("expiryDate")
    val expiryDate: String?,
    @SerializedName("fullName")
    val fullName: FullNameResponse?,
    @SerializedName("passportNumber")
    val passportNumber: String?,
    @SerializedName("visaNumber")
    val visaNumber: String?,
    @SerializedName("visaStatus")
    val visaStatus: String?
)
