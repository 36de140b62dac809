/*
 * Parcelable record of an authorization's type and date range; only isGregorian lacks a default
 * and must be passed.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import java.util.Date
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VehicleAuthorizationTime(
    val authTypeId: String? = null,
    val authTypeValue: String? = null,
    val startDate: Date? = null,
    val endDate: Date? = null,
    val isGregorian: Boolean
) : Parcelable
