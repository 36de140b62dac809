/*
 * Holds one travel record summary that Gson parses from JSON. Dates use DualDateResponse, and
 * places, carriers and image keys are plain strings, all nullable, so any of them may be absent.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.DualDateResponse

/**
 * Fields are grouped as travelDate with exitFrom, exitTo and carrierTo, then checkInDate with
 * arrivalFrom, arrivalTo and carrierFrom, then the four ...ImageKey strings.
 */
class TravelRecordsSummaryModelResponse (
    @SerializedName("travelDate")
    val travelDate: DualDateResponse?,

    @SerializedName("exitFrom")
    val exitFrom: String?,
    @SerializedName("exitTo")
    val exitTo: String?,
    @SerializedName("carrierTo")
    val carrierTo: String?,

    @SerializedName("checkInDate")
    val checkInDate: DualDateResponse?,

    @SerializedName("arrivalFrom")
    val arrivalFrom: String?,
    @SerializedName("arrivalTo")
    val arrivalTo: String?,
    @SerializedName("carrierFrom")
    val carrierFrom: String?,
    @SerializedName("countryFromImageKey")
    val countryFromImageKey: String?,
    @SerializedName("countryToImageKey")
    val countryToImageKey: String?,
    @SerializedName("carrierFromImageKey")
    val carrierFromImageKey: String?,
    @SerializedName("carrierToImageKey")
    val carrierToImageKey: String?
)
