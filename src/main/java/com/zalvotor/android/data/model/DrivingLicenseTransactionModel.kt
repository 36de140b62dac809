/*
 * Parcelable renewal details holding an optional reference number, license years and delivery
 * document id around a required DrivingLicense.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class DrivingLicenseTransactionModel(val referenceNumber: String?,
                                     val licenseYears: String?,
                                     val deliveryDocumentId: String?,
                                     val drivingLicense: DrivingLicense): Parcelable
