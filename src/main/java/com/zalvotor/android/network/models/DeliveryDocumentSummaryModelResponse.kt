/*
 * Describes one document offered for delivery: its id, type and service type, an optional document
 * number, and the holder's id and name. The type and the service type each come as a non-null code
 * plus a nullable localized description. The description properties drop the "Desc" suffix of
 * their JSON keys, so documentType is the text and documentTypeCode is the code.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.FullNameResponse
import com.zenrenex.network.model.LocalizedValueResponse

class DeliveryDocumentSummaryModelResponse(
	@SerializedName("deliveryDocumentId") val deliveryDocumentId: String,
	@SerializedName("documentTypeDesc") val documentType: LocalizedValueResponse?,
	@SerializedName("documentTypeCode") val documentTypeCode: String,
	@SerializedName("deliveryDocumentNumber") val deliveryDocumentNumber: String?,
	@SerializedName("documentHolderId") val documentHolderId: String?,
	@SerializedName("documentHolderName") val documentHolderName: FullNameResponse?,
	@SerializedName("serviceTypeDesc") val serviceType: LocalizedValueResponse?,
	@SerializedName("serviceTypeCode") val serviceTypeCode: String,
)
