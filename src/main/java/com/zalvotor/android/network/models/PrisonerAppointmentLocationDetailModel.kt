/*
 * Gson model for an appointment location: street address, localized city and region names, and map
 * coordinates. Every field is nullable, so a missing key leaves that field null.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.LocalizedValueResponse

class PrisonerAppointmentLocationDetailModel(
    @SerializedName("address")
    val address: String?,
    @SerializedName("cityName")
    val cityName: LocalizedValueResponse?,
    @SerializedName("regionName")
    val regionName: LocalizedValueResponse?,
    @SerializedName("mapCoordinates")
    val mapCoordinates: MapCoordinatesResponse?,
)
