/*
 * Carries a co-owner authorization as a Parcelable: both mobile numbers are required, while the
 * summary and both dates may be null.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import java.util.Date
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VehicleCoOwnerAuthorization(
    val summary: VehicleCoOwnerAuthorizationSummary?,
    val coOwnerMobileNumber: String,
    val ownerMobileNumber: String,
    val authorizationStartDate: Date?,
    val authorizationEndDate: Date?
) : Parcelable
