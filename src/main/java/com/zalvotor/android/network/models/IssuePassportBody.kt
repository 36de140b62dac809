/*
 * Passport issue request with delivery, contact and period fields; all four are non-null strings,
 * so each must be supplied.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

data class IssuePassportBody(
    @SerializedName("deliveryAddressId") val deliveryAddressId: String,
    @SerializedName("email") val email: String,
    @SerializedName("mobileNumber") val mobileNumber: String,
    @SerializedName("passportPeriod") val passportPeriod: String,
)
