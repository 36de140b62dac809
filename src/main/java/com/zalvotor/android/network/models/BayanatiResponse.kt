/*
 * Gson model of one summary entry from a list reply. Every property is nullable, so a key that is
 * absent or null arrives as null. Both dates stay raw strings, and citizenFullName is a nested
 * FullNameResponse object.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.FullNameResponse

class BayanatiResponse(
    @SerializedName("referenceNumber") val referenceNumber: String?,
    @SerializedName("sectorName") val sectorName: String?,
    @SerializedName("ministryName") val ministryName: String?,
    @SerializedName("issuedCitizenAuthorizationDate") val issueDate: String?,
    @SerializedName("expiryCitizenAuthorizationDate") val expiryDate: String?,
    @SerializedName("citizenFullName") val citizenFullName: FullNameResponse?,
    @SerializedName("citizenId") val citizenId: String?
)
