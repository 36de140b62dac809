/*
 * Wraps a single document summary read from the "deliveryDocumentSummaryModel" key; the property
 * is declared non-null.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class DeliveryDocumentModelResponse(
	@SerializedName("deliveryDocumentSummaryModel")
	val deliveryDocumentSummaryModel: DeliveryDocumentSummaryModelResponse
)
