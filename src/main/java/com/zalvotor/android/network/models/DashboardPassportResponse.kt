/*
 * Passport summary. passportNumber is a nullable string, while both counts and amountDeposited are
 * non-null and read as zero when absent.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class DashboardPassportResponse(
    @SerializedName("passportNumber") val passportNumber: String?,
    @SerializedName("passportsExpired") val passportsExpired: Int,
    @SerializedName("passportsMustRenew") val passportsMustRenew: Int,
    @SerializedName("amountDeposited") val amountDeposited: Double
)
