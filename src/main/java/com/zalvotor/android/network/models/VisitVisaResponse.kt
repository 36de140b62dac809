/*
 * Gson model for one visit visa's details: passport, entry and visa data as raw strings, plus a
 * nested summary. Every field is nullable, so a JSON key that is absent reads as null.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

/**
 * Gson matches keys case-sensitively, so religion is filled only from the capitalized "Religion"
 * key.
 */
data class VisitVisaResponse(
    @SerializedName("dateOfEntry")
    val dateOfEntry: String?,
    @SerializedName("nationality")
    val nationality: String?,
    @SerializedName("passportExpiryDate")
    val passportExpiryDate: String?,
    @SerializedName("passportIssueDate")
    val passportIssueDate: String?,
    @SerializedName("passportIssuePlace")
    val passportIssuePlace: String?,
    @SerializedName("Religion")
    val religion: String?,
    @SerializedName("visaIssueDate")
    val visaIssueDate: String?,
    @SerializedName("visitVisasSummaryModel")
    val visitVisasSummaryModel: VisitVisaSummaryModelResponse?
)
