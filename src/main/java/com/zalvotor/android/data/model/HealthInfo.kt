/*
 * Holds parcelable health data: nullable insurance issue and expiry dates, plus a blood group
 * string that cannot be null.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.util.Date

@Parcelize
class HealthInfo(
        val healthInsuranceIssueDate: Date?,
        val healthInsuranceExpiryDate: Date?,
        val bloodGroup: String
) : Parcelable
