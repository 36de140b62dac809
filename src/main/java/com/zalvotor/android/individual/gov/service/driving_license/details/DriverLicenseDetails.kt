/*
 * Holds the chosen license with its renewal period value and title, and is Parcelable so it can
 * travel as a navigation argument.
 */
package com.zalvotor.android.individual.gov.service.driving_license.details

import android.os.Parcelable
import com.zalvotor.android.data.model.DrivingLicense
import kotlinx.android.parcel.Parcelize

@Parcelize
class DriverLicenseDetails(
    var license: DrivingLicense,
    var renewalPeriod: String,
    var renewalPeriodTitle: String
) : Parcelable
