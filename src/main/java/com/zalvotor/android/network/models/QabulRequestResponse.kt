/*
 * One request summary as Gson reads it. Ids and numbers are strings, both dates are
 * DualDateResponse, the client name is localized, and the status maps straight onto
 * QabulRequestStatus.
 */
package com.zalvotor.android.network.models

import com.zalvotor.android.data.model.QabulRequestStatus
import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.DualDateResponse
import com.zenrenex.network.model.LocalizedValueResponse

/**
 * Every property is nullable, so a summary with any key absent still parses, and callers must
 * handle each null.
 */
class QabulRequestResponse(
    @SerializedName("requestId")
    val requestId: String?,
    @SerializedName("clientName")
    val clientName: LocalizedValueResponse?,
    @SerializedName("purpose")
    val purpose: String?,
    @SerializedName("requestNumber")
    val requestNumber: String?,
    @SerializedName("expiryDateTime")
    val expiryDateTime: DualDateResponse?,
    @SerializedName("requestProcessedDateTime")
    val requestProcessedDateTime: DualDateResponse?,
    @SerializedName("requestStatus")
    val requestStatus: QabulRequestStatus?,
)
