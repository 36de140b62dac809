/*
 * Carries the issue and expiry dates, version number and issuance place of a user's ID card,
 * mapped from id-prefixed JSON keys.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.DualDateResponse

class UserIdInfoResponse(
    @SerializedName("idIssueDate")
    val issueDate: DualDateResponse?,
    @SerializedName("idExpiryDate")
    val expiryDate: DualDateResponse?,
    @SerializedName("idVersionNumber")
    val versionNumber: Int,
    @SerializedName("idIssuancePlace")
    val issuancePlace: String?
)
