/*
 * Holds an Iqama ID card record that Gson reads from JSON. Each property is bound to the key named
 * in its SerializedName annotation, and all of them are nullable, so absent keys stay null.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.DualDateResponse
import com.zenrenex.network.model.FullNameResponse
import com.zenrenex.network.model.LocalizedValueResponse

/**
 * idVersionNumber is a nullable Int, so a missing number stays null rather than zero. Unlike the
 * driving licence response, every key here matches its property name.
 */
data class DigitalIqamaIdCardResponse(
    @SerializedName("dateOfBirth") val dateOfBirth: DualDateResponse?,
    @SerializedName("fullName") val fullName: FullNameResponse?,
    @SerializedName("idExpiryDate") val idExpiryDate: DualDateResponse?,
    @SerializedName("idVersionNumber") val idVersionNumber: Int?,
    @SerializedName("issuingPlace") val issuingPlace: LocalizedValueResponse?,
    @SerializedName("nationality") val nationality: LocalizedValueResponse?,
    @SerializedName("occupation") val occupation: LocalizedValueResponse?,
    @SerializedName("placeOfBirth") val placeOfBirth: LocalizedValueResponse?,
    @SerializedName("religion") val religion: LocalizedValueResponse?,
    @SerializedName("sponsorId") val sponsorId: String?,
    @SerializedName("sponsorName") val sponsorName: LocalizedValueResponse?,
    @SerializedName("userId") val userId: String?
)
