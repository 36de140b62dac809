/*
 * Parcelable appointment slot holding an id and its hour as text.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AppointmentSlot (
    val id: String,
    val hour: String
): Parcelable
