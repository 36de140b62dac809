/*
 * Request body for issuing a driver authorization; its Kotlin property names are shorter than the
 * JSON keys, so each SerializedName sets the wire name.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class IssueDriverAuthorizationBody(
    @SerializedName("samisIdentityVerificationId") val samisId: String,
    @SerializedName("authorizationTypeId") val type: String,
    @SerializedName("authorizationStartDate") val startDate: DualDateBody,
    @SerializedName("authorizationExpiryDate") val endDate: DualDateBody,
)
