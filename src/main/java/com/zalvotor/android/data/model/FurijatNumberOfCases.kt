/*
 * Enumerates parcelable case counts from ONE up to FIVE_OR_MORE, with UNSPECIFIED kept as its own
 * value.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
enum class FurijatNumberOfCases : Parcelable {
    ONE, TWO, THREE, FOUR, FIVE_OR_MORE, UNSPECIFIED;
}
