/*
 * Kotlin names differ from the JSON keys: visaBody maps to visaResident and
 * finalVisaNonIqamaWorkerBody to visaPendingResident, and both default to null.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

data class VisaBodyRequest(
    @SerializedName("visaResident")
    val visaBody: VisaBody? = null,
    @SerializedName("visaPendingResident")
    val finalVisaNonIqamaWorkerBody: FinalVisaNonIqamaWorkerBody? = null
)
