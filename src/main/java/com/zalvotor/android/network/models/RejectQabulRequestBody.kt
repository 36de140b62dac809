/*
 * Body that sends the isAccepted flag together with a rejectReasonId string; both are required.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class RejectQabulRequestBody(
    @SerializedName("isAccepted")
    val isAccepted: Boolean,
    @SerializedName("rejectReasonId")
    val rejectReasonId: String,
)
