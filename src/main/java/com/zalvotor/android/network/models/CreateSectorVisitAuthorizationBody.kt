/*
 * Data class body that links details text to three ids. All four fields are non-null strings, and
 * equality compares all of them.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

data class CreateSectorVisitAuthorizationBody(
    @SerializedName("details") val details: String,
    @SerializedName("samisIdentityVerificationId") val samisIdentityVerificationId: String,
    @SerializedName("sectorVisitId") val sectorVisitId: String,
    @SerializedName("sectorVisitServiceId") val sectorVisitServiceId: String,
)
