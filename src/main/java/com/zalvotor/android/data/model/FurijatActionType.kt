/*
 * Enumerates three parcelable action kinds, so a chosen action can travel inside an Android
 * Parcel.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
enum class FurijatActionType: Parcelable {
    HELP_PRISONER,
    MOST_DESERVING_CASES,
    VALIDATE_BILL_NUMBER
}
