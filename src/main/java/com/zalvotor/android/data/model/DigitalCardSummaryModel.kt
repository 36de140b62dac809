/*
 * Parcelable summary of a digital card: a type tag plus three nullable card payloads.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable implementation from the constructor properties.
 */
@Parcelize
data class DigitalCardSummaryModel(val digitalCardType: DigitalCardType,
                                   val digitalDrivingLicenseCard: DigitalDrivingLicenseCard?,
                                   val digitalIqamaIdCard: DigitalIqamaIdCard?,
                                   val digitalNationalIdCard: DigitalNationalIdCard?
): Parcelable
