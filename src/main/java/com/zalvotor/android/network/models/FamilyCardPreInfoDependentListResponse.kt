/*
 * Wraps the dependent summaries that FamilyCardPreInfoResponse carries under its own
 * dependent-list key.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class FamilyCardPreInfoDependentListResponse(
    @SerializedName("familyCardPreInfoDependentSummaryModelList") val dependentSummaryList: List<FamilyCardPreInfoDependentSummaryResponse>
)
