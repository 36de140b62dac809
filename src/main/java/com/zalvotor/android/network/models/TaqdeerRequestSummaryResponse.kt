/*
 * Gson model for the summary of one request, read from the JSON keys named by each
 * @SerializedName. Every field is nullable, so a missing key leaves that field null.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.LocalizedValueResponse

/**
 * Age, date-time and status arrive as raw strings, not parsed values. City and region use the
 * localized value model, and services is a plain list of strings.
 */
data class TaqdeerRequestSummaryResponse(
    @SerializedName(value = "applicantAge")
    val applicantAge: String?,
    @SerializedName(value = "city")
    val city: LocalizedValueResponse?,
    @SerializedName(value = "location")
    val location: String?,
    @SerializedName(value = "mobileNumber")
    val mobileNumber: String?,
    @SerializedName(value = "referenceNumber")
    val referenceNumber: String?,
    @SerializedName(value = "region")
    val region: LocalizedValueResponse?,
    @SerializedName(value = "requestDateTime")
    val requestDateTime: String?,
    @SerializedName(value = "requestStatus")
    val requestStatus: String?,
    @SerializedName(value = "services")
    val services: List<String>?,
)
