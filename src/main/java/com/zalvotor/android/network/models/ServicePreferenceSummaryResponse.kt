/*
 * Gson reads one service preference row, naming the dependent it belongs to, the service type and
 * whether approval is required.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.FullNameResponse
import com.zenrenex.network.model.LocalizedValueResponse

/**
 * serviceType keeps the raw value, while serviceTypeDesc carries its localized text from a
 * separate key, and every field is nullable.
 */
class ServicePreferenceSummaryResponse(
    @SerializedName("servicePreferenceId")
    val servicePreferenceId: String?,
    @SerializedName("dependentId")
    val dependentId: String?,
    @SerializedName("dependentFullName")
    val dependentFullName: FullNameResponse?,
    @SerializedName("serviceType")
    val serviceType: String?,
    @SerializedName("serviceTypeDesc")
    val serviceTypeDesc: LocalizedValueResponse?,
    @SerializedName("isApprovalRequired")
    val isApprovalRequired: Boolean?,
)
