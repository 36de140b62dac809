/*
 * Parcelable wrapper holding a list of digital driving license cards.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SelectDrivingLicenseViewObject(val list: List<DigitalDrivingLicenseCard>) : Parcelable
