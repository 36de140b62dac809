/*
 * One dependent entry of the family card preview; every field is nullable, and dateOfBirth maps
 * from the "dobDate" key.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class FamilyCardPreInfoDependentSummaryResponse(
    @SerializedName("dependentId") val dependentId: String?,
    @SerializedName("dependentName") val dependentName: String?,
    @SerializedName("dobDate") val dateOfBirth: String?,
    @SerializedName("birthPlace") val birthPlace: String?,
    @SerializedName("relation") val relation: String?,
)
