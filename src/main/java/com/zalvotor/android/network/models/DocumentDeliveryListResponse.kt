/*
 * Maps the delivery document list from JSON, renaming the long wire keys to count and list.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

/**
 * The server sends count as its own value rather than it being taken from list.size.
 */
data class DocumentDeliveryListResponse(
    @SerializedName("deliveryDocumentSummaryModelListCount") val count: Int,
    @SerializedName("deliveryDocumentSummaryModelList") val list: List<DeliveryDocumentSummaryModelResponse>
)
