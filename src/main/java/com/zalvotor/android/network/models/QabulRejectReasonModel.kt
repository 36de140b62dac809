/*
 * One reject reason: its text and a rejectReasonId, the same field name that
 * RejectQabulRequestBody sends.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class QabulRejectReasonModel(
    @SerializedName("qabulRejectReason")
    val qabulRejectReason: String,
    @SerializedName("rejectReasonId")
    val rejectReasonId: String,
)
