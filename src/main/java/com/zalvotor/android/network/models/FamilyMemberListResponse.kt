/*
 * Family member counts and dependent summaries; the three counts are non-null Ints, while
 * dependentList may be null, so callers guard it before iterating.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class FamilyMemberListResponse(
    @SerializedName("dependentSummaryModelListCount") val totalDependentCount: Int,
    @SerializedName("numberOfDependentsInside") val dependentsInsideKingdom: Int,
    @SerializedName("numberOfDependentsOutside") val dependentsOutsideKingdom: Int,
    @SerializedName("dependentTypesAndList") val dependentList: List<DependentSummaryResponse>?,
)
