/*
 * Labour importation summary. The three counts arrive as nullable strings rather than numbers, and
 * amountDeposited is a nullable Double, so callers must parse and null-check them.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class DashboardLabourImportationsResponse(
    @SerializedName("totalFollowups") val totalFollowups: String?,
    @SerializedName("totalVisasRequested") val totalVisasRequested: String?,
    @SerializedName("underInvestigationByMofa") val underInvestigationByMofa: String?,
    @SerializedName("amountDeposited") val amountDeposited: Double?,
)
