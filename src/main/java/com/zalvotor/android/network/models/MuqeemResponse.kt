/*
 * Gson model of a request reply with a reference number, creation and expiry dates as strings, and
 * a nested person detail.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

data class MuqeemResponse(
    @SerializedName("referenceNumber")
    val referenceNumber: String?,
    @SerializedName("requestCreationDate")
    val requestCreationDate: String?,
    @SerializedName("requestExpiryDate")
    val requestExpiryDate: String?,
    @SerializedName("sponsoredPersonModel")
    val sponsoredPersonModel: PersonDetailResponse?
)
