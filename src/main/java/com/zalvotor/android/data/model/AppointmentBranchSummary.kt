/*
 * Parcelable branch summary built by Appointment.toBucket; it satisfies AppointmentLocation by
 * returning its own id and name fields.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import com.zenrenex.data.model.LocalizedValue
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AppointmentBranchSummary(
    val id: String,
    val name: LocalizedValue,
    val city: LocalizedValue
) : AppointmentLocation(), Parcelable {

    override fun id(): String {
        return id
    }

    override fun name(): LocalizedValue {
        return name
    }
}
