/*
 * Lists the two Iqama service kinds, parcelable for passing between components.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
enum class IqamaServiceType :
    Parcelable {
    ISSUE,
    RENEW
}
