/*
 * Parcelable payload pairing an optional newborn summary with document-delivery id and reference
 * number.
 */
package com.zalvotor.android.data.model

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize data class NewbornRegistrationTransactionData(
    val newbornRegistrationSummary: NewbornRegistrationSummary?,
    val docDeliveryId: String,
    val referenceNumber: String
):Parcelable
