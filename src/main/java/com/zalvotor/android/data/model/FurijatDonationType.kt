/*
 * Enumerates two named donation types plus UNSPECIFIED, all parcelable.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
enum class FurijatDonationType: Parcelable {
    SADAQA,
    ZAKAT,
    UNSPECIFIED
}
