/*
 * Licence summary made of three Int counts and a Double amountDeposited. A missing key reads as 0
 * or 0.0 rather than null.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class DashboardDrivingLicenceResponse(
    @SerializedName("totalLicenses") val totalLicenses: Int,
    @SerializedName("licensesExpired") val licensesExpired: Int,
    @SerializedName("licensesMustRenew") val licensesMustRenew: Int,
    @SerializedName("amountDeposited") val amountDeposited: Double,
)
