/*
 * Gson model summarising one labour importation request by id, number, type, issue location and
 * request date; both the list and detail responses embed it.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.DualDateResponse

class LabourImportationsSummaryResponse(
    @SerializedName("requestDate")
    val requestDate: DualDateResponse?,

    @SerializedName("requestId")
    val requestId: String?,
    @SerializedName("requestIssueLocation")
    val requestIssueLocation: String?,
    @SerializedName("requestNumber")
    val requestNumber: String?,
    @SerializedName("requestType")
    val requestType: String?
)
