/*
 * Summarises one case with the bill fields, a description and an optional localized duration, all
 * parcelable.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import com.zenrenex.data.model.LocalizedValue
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FurijatCasesSummaryModel(
    val billNumber: String,
    val caseDescription: String,
    val duration: LocalizedValue?,
    val paymentPercentage: Double,
    val prisonerId: String,
    val remainingAmount: Double
) : Parcelable
