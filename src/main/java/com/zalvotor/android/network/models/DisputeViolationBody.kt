/*
 * Request body for disputing a violation: a required reason id plus optional text, which Gson by
 * default omits from the JSON when null.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class DisputeViolationBody(
    @SerializedName("disputeReasonId") val disputeReasonId: String,
    @SerializedName("additionalInfo") val additionalInfo: String?
)
