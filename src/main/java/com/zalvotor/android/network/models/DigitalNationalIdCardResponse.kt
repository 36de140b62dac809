/*
 * Describes a digital national ID card as Gson reads it from JSON. Each @SerializedName key maps
 * to one property, and dates, the full name and localized texts come in as types from the shared
 * network model package.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.DualDateResponse
import com.zenrenex.network.model.FullNameResponse
import com.zenrenex.network.model.LocalizedValueResponse

/**
 * Every property is nullable, so callers must expect null in any field whose key the server leaves
 * out.
 */
data class DigitalNationalIdCardResponse(
    @SerializedName("dateOfBirth") val dateOfBirth: DualDateResponse?,
    @SerializedName("fullName") val fullName: FullNameResponse?,
    @SerializedName("idExpiryDate") val idExpiryDate: DualDateResponse?,
    @SerializedName("idVersionNumber") val idVersionNumber: Int?,
    @SerializedName("issuingPlace") val issuingPlace: LocalizedValueResponse?,
    @SerializedName("longTitle") val longTitle: LocalizedValueResponse?,
    @SerializedName("placeOfBirth") val placeOfBirth: LocalizedValueResponse?,
    @SerializedName("shortTitle") val shortTitle: LocalizedValueResponse?,
    @SerializedName("userId") val userId: String?
)
