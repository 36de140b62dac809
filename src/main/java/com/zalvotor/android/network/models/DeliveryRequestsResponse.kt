/*
 * Holds the list of delivery request summaries from the "deliveryRequestSummaryModelList" key,
 * typed as a non-null read-only List.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class DeliveryRequestsResponse(
	@SerializedName("deliveryRequestSummaryModelList")
	val deliveryRequestSummaryModelList: List<DeliveryRequestSummaryModelResponse>
)
