/*
 * Holds one driving license as an immutable Parcelable value, so it can be passed between Android
 * components in a Bundle or Intent.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import com.zenrenex.data.model.LocalizedValue
import java.util.Date
import kotlinx.android.parcel.Parcelize

/**
 * Name, nationality, descriptions and the issue and expiry dates may be null; the remaining fields
 * must always be supplied.
 */
@Parcelize
data class DigitalDrivingLicenseCard(
    val licenseId: String,
    val fullName: LocalizedValue?,
    val bloodType: String,
    val dateOfBirth: DualDateStrings,
    val gregorianLicenseExpiryDate: Date?,
    val licenseExpiryDate: DualDate?,
    val licenseIssueDate: DualDate?,
    val licenseTypeDesc: LocalizedValue?,
    val nationality: LocalizedValue?,
    val userId: String,
    val licenseStatus: DrivingLicenseStatus,
    val licenseStatusDesc: LocalizedValue?
) : Parcelable
