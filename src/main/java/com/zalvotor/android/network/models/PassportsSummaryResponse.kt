/*
 * Holds one passport summary as Gson parses it from a JSON object. Each renamed property is bound
 * to its server key by its SerializedName annotation, so changing a property name is harmless, but
 * changing an annotation value breaks parsing.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.DualDateResponse

/**
 * Every property is nullable, so a key missing from the JSON leaves that value null. The issue,
 * renewal and expiry dates all use the DualDateResponse type.
 */
class PassportsSummaryResponse(
    @SerializedName("passportNumber")
    val number: String?,
    @SerializedName("passportType")
    val type: String?,
    @SerializedName("positioning")
    val positioning: String?,
    @SerializedName("passportIssueDate")
    val issueDate: DualDateResponse?,
    @SerializedName("passportRenewalDate")
    val renewalDate: DualDateResponse?,
    @SerializedName("passportExpiryDate")
    val expiryDate: DualDateResponse?,
    @SerializedName("passportIssuanceCity")
    val issuanceCity: String?,
    @SerializedName("passportIssuancePeriod")
    val issuancePeriod: String?,
    @SerializedName("passportStatus")
    val status: String?
)
