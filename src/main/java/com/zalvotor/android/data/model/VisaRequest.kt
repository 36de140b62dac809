/*
 * Parcelable request pairing optional VisaDetails and NonIqamaWorkerData, both null by default.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class VisaRequest(
    val visaDetails: VisaDetails? = null,
    val nonIqamaWorkerData: NonIqamaWorkerData? = null
) : Parcelable
