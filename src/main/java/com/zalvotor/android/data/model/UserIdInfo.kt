/*
 * Parcelable value holder pairing issue and expiry dates, an optional DualDate expiry, an optional
 * version number and an issuance place.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import java.util.Date
import kotlinx.android.parcel.Parcelize

@Parcelize
class UserIdInfo(val issueDate: Date?,
                 val expiryDate: Date?,
                 val expiryDualDate: DualDate?,
                 val versionNumber: Int?,
                 val issuancePlace: String) : Parcelable
