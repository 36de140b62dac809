/*
 * Family card preview data: card version, holder name and an optional nested dependent list, which
 * may itself be null.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class FamilyCardPreInfoResponse(
    @SerializedName("cardVersionNumber") val cardVersionNumber: Int?,
    @SerializedName("cardHolderName") val cardHolderName: String?,
    @SerializedName("familyCardPreInfoDependentListModel") val dependentListResponse: FamilyCardPreInfoDependentListResponse?
)
