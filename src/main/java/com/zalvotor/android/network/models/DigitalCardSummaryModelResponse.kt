/*
 * Describes one digital card as a type string plus three nullable payloads: driving licence, iqama
 * and national ID. As a data class, it compares and hashes by all four values.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

data class DigitalCardSummaryModelResponse(
	@SerializedName("digitalCardType")
	val digitalCardType: String?,
	@SerializedName("digitalDrivingLicenseCard")
	val digitalDrivingLicenseCard: DigitalDrivingLicenseCardResponse?,
	@SerializedName("digitalIqamaIdCard")
	val digitalIqamaIdCard: DigitalIqamaIdCardResponse?,
	@SerializedName("digitalNationalIdCard")
	val digitalNationalIdCard: DigitalNationalIdCardResponse?
)
