/*
 * Holds passport-update details as a Parcelable; the derived getters are marked @IgnoredOnParcel,
 * so only the constructor values get written to a parcel.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize
import java.util.Date

@Parcelize
data class NewPassportDetails(
        val type: UpdateType,
        val number: String,
        val ocr: String,
        val issueDate: Date?,
        val expiryDate: Date?,

        val issuingCountry: LookupItem,
        val issuingCity: LookupItem,
        val otherCity: String = "",

        val isRenew: Boolean
) : Parcelable {
    /**
     * When the chosen city's id is "other_city_id", the free-text otherCity is returned instead of
     * the lookup item's name.
     */
    @IgnoredOnParcel
    val cityName get() = if (issuingCity.id == "other_city_id") otherCity else issuingCity.name
    @IgnoredOnParcel
    val countryName get() = issuingCountry.name
    @IgnoredOnParcel
    val updateTypeRes get() = type.nameRes
}
