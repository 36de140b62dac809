/*
 * Describes one delivery request: its id, status, request and payment times, tracking and bill
 * numbers, the sponsor's id and full name, and the nested document. Only the id is declared
 * non-null. Times stay as raw strings, and the document wrapper may be null.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.FullNameResponse

class DeliveryRequestSummaryModelResponse(
	@SerializedName("deliveryRequestId") val deliveryRequestId: String,
	@SerializedName("requestStatus") val requestStatus: String?,
	@SerializedName("requestDateTime") val requestDateTime: String?,
	@SerializedName("paymentDate") val paymentDate: String?,
	@SerializedName("trackingNumber") val trackingNumber: String?,
	@SerializedName("sadadBillNumber") val sadadBillNumber: String?,
	@SerializedName("sponsorId") val sponsorId: String?,
	@SerializedName("sponsorFullName") val sponsorFullName: FullNameResponse?,
	@SerializedName("deliveryDocumentModel") val deliveryDocumentModel: DeliveryDocumentModelResponse?
)
