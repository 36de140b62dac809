/*
 * Carries one date as Hijri and Gregorian strings.
 */
package com.zenrenex.network.model

import com.google.gson.annotations.SerializedName

/**
 * Gson accepts either the Date or the DateTime key when reading, and writes only the Date name.
 */
class DualDateResponse(
    @SerializedName(value = "hijriDate", alternate = ["hijriDateTime"]) val hijriDate: String?,
    @SerializedName(value = "gregorianDate", alternate = ["gregorianDateTime"]) val gregorianDate: String?
)
