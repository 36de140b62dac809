/*
 * Gson model for one traffic violation in a list, and also nested inside the violation detail.
 * Violation status, dispute eligibility and dispute status each come as a pair: a raw code string
 * and a localized description.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.DualDateResponse
import com.zenrenex.network.model.LocalizedValueResponse

/**
 * violationId is the only non-null field here; every other field may be null. The date-time uses
 * the dual date model, while violationCity is a plain string rather than a localized value.
 */
class TrafficViolationsSummaryResponse(
    @SerializedName(value = "violationId")
    val violationId: String,
    @SerializedName(value = "violationNumber")
    val violationNumber: String?,
    @SerializedName(value = "violationCity")
    val violationCity: String?,
    @SerializedName(value = "violationStatusDesc")
    val violationStatusDesc: LocalizedValueResponse?,
    @SerializedName(value = "disputeEligibilityStatusDesc")
    val disputeEligibilityStatusDesc: LocalizedValueResponse?,
    @SerializedName(value = "disputeStatusDesc")
    val disputeStatusDesc: LocalizedValueResponse?,
    @SerializedName(value = "violationDateTime")
    val violationDateTime: DualDateResponse?,
    @SerializedName(value = "violationStatus")
    val violationStatus: String?,
    @SerializedName(value = "disputeEligibilityStatus")
    val disputeEligibilityStatus: String?,
    @SerializedName(value = "disputeStatus")
    val disputeStatus: String?,
)
