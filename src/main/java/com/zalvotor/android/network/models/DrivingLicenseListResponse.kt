/*
 * Deserializes driving license summaries, and because the list is nullable, an absent key yields
 * null rather than an empty list.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class DrivingLicenseListResponse(
    @SerializedName("drivingLicenseSummaryModel") val drivingLicenseSummaryResponses: List<DrivingLicenseSummaryResponse>?
)
