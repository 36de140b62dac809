/*
 * Parcelable wrapper that lets a list of violation summaries travel inside a Bundle.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TrafficViolationsList(
    val violations: List<TrafficViolationSummary>
) : Parcelable {

}
