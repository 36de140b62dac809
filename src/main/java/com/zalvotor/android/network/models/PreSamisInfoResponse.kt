/*
 * Holds a PreSamis record's number, issue date and issuance place, each nullable and bound to its
 * JSON key.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.DualDateResponse

class PreSamisInfoResponse(
    @SerializedName("preSamisNumber")
    val preSamisNumber: String?,
    @SerializedName("issueDate")
    val issueDate: DualDateResponse?,
    @SerializedName("issuancePlace")
    val issuancePlace: String?
)
