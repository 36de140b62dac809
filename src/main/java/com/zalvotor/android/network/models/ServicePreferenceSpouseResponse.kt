/*
 * Gson reads one spouse group of a service preferences response: the spouse's id, full name and
 * eligibility flag, together with the preference summaries filed under that spouse.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.FullNameResponse

class ServicePreferenceSpouseResponse(
    @SerializedName("spouseId")
    val spouseId: String?,
    @SerializedName("spouseFullName")
    val spouseFullName: FullNameResponse?,
    @SerializedName("isSpouseEligible")
    val isSpouseEligible: Boolean?,
    @SerializedName("servicePreferenceSummaryModelList")
    val servicePreferencesSummaries: List<ServicePreferenceSummaryResponse>?,
)
