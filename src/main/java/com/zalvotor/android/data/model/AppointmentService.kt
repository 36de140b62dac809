/*
 * Parcelable appointment service with an id, an optional localized name and its
 * AppointmentDocument list.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import com.zenrenex.data.model.LocalizedValue
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AppointmentService (
    val id: String,
    val name: LocalizedValue?,
    val documents: List<AppointmentDocument>
): Parcelable
