/*
 * Holds a vehicle's insurance company, issue and expiry dates and status as a Parcelable value,
 * where only the two dates may be null.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import java.util.Date
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VehicleInsuranceInfo(val insuranceCompany: String,
                                val insuranceExpiryDate: Date?,
                                val insuranceIssueDate: Date?,
                                val insuranceStatus: String): Parcelable
