/*
 * Visit visa details: a nested VisitVisaSummaryModelResponse, passport and visa dates kept as
 * plain strings rather than DualDateResponse, and issue place, nationality and religion.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

/**
 * The religion property reads the capitalized JSON key Religion, unlike the camelCase keys beside
 * it.
 */
class VisitVisaDetailsResponse(
    @SerializedName("visitVisasSummaryModel")
    val visitVisasSummaryModel: VisitVisaSummaryModelResponse?,
    @SerializedName("passportIssueDate")
    val passportIssueDate: String?,
    @SerializedName("passportExpiryDate")
    val passportExpiryDate: String?,
    @SerializedName("visaIssueDate")
    val visaIssueDate: String?,
    @SerializedName("passportIssuePlace")
    val passportIssuePlace: String?,
    @SerializedName("nationality")
    val nationality: String?,
    @SerializedName("Religion")
    val religion: String?
)
