/*
 * Parcelable summary of a person's traffic violations: a count, a total amount and the detail
 * list.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The count and total are stored apart from the list, so nothing here keeps them matching its size
 * or sum.
 */
@Parcelize
class PersonTrafficViolations(
    val trafficViolationSummaryModelListCount: Int,
    val trafficViolationTotalAmount: Double,
    val trafficViolationsSummaryModel: List<TrafficViolationDetails>
) : Parcelable
