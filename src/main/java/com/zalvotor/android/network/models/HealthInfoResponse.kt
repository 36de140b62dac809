/*
 * Health insurance validity and blood group; both dates use DualDateResponse from the shared
 * module and, like the blood group, may be null.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.DualDateResponse

class HealthInfoResponse(
    @SerializedName("healthInsuranceIssueDate") val healthInsuranceIssueDate: DualDateResponse?,
    @SerializedName("healthInsuranceExpiryDate") val healthInsuranceExpiryDate: DualDateResponse?,
    @SerializedName("bloodGroup") val bloodGroup: String?,
)
