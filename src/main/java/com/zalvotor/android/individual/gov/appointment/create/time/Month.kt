/*
 * Parcelable month holding a display name and the zero-based Calendar.MONTH index.
 */
package com.zalvotor.android.individual.gov.appointment.create.time

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Month(val name: String, val index: Int) : Parcelable
