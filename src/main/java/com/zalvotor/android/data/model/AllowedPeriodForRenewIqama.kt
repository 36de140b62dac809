/*
 * Maps allowed iqama renewal periods to their string codes, falling back to UNKNOWN.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
enum class AllowedPeriodForRenewIqama(val value: String) : Parcelable {
    ONE_YEAR("1_YEAR"),
    TWO_YEARS("2_YEAR"),
    THREE_YEARS("3_YEAR"),
    FOUR_YEARS("4_YEAR"),
    UNKNOWN("");
    companion object {
        fun valueOfPeriod(item: String): AllowedPeriodForRenewIqama {
            // Linear scan by code, so "2_YEAR" gives TWO_YEARS and an unmatched code such as
            // "5_YEAR" falls through to UNKNOWN.
            values().forEach { value -> if (value.value == item) return value }
            return UNKNOWN
        }
    }
}
