/*
 * Carries one date as Hijri and Gregorian strings, filled from JSON by Gson and parcelable between
 * Android components.
 */
package com.zalvotor.android.network.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DualDateBody(
    @SerializedName("hijriDate")
    val hijriDate: String? = null,

    @SerializedName("gregorianDate")
    val gregorianDate: String? = null

) : Parcelable{

    /**
     * Only the exact string "hijri" selects hijriDate; any other value, even "Hijri", returns
     * gregorianDate, and either result may be null.
     */
    fun value(calendarType: String) =
        if(calendarType == "hijri") hijriDate else gregorianDate

    override fun toString(): String {
        return "DualDateBody(hijri=$hijriDate, gregorian=$gregorianDate)"
    }
}
