/*
 * Builds the outgoing delivery request from four Strings. The fields are private, so only Gson
 * serialization reads them, and it writes each one under its listed key.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class DeliveryRequestBody(
	@SerializedName("deliveryDocumentId")
	private val deliveryDocumentId: String,
	@SerializedName("nationalAddressId")
	private val nationalAddressId: String,
	@SerializedName("mobileNumber")
	private val mobileNumber: String,
	@SerializedName("email")
	private val email: String,
)
