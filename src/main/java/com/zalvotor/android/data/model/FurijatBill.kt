/*
 * Holds one bill's number, linked prisoner id, payment percentage and remaining amount, parcelable
 * for passing between components.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FurijatBill(
    val billNumber: String,
    val paymentPercentage: Double,
    val prisonerId: String,
    val remainingAmount: Double
) : Parcelable
