/*
 * Maps a newborn registration transaction result: the case summary, a reference number, and the
 * deliveryDocumentId key read into docDeliveryId, all nullable.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class NewbornRegistrationTransactionDataResponse(
    @SerializedName("newbornRegistrationCaseSummaryModel")
    val newbornRegistrationSummary: NewbornRegistrationSummaryResponse?,
    @SerializedName("deliveryDocumentId")
    val docDeliveryId: String?,
    @SerializedName("referenceNumber")
    val referenceNumber: String?
)
