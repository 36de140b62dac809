/*
 * Parcelable appointment location for a region, answering the AppointmentLocation id and name
 * calls with its own fields.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import com.zenrenex.data.model.LocalizedValue
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AppointmentRegion(
    val id: String,
    val regionName: LocalizedValue
) : AppointmentLocation(), Parcelable {

    override fun id() = id
    override fun name() = regionName
}
