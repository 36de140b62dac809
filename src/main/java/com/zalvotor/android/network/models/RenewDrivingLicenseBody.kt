/*
 * renewPeriodValue is private, so it reaches JSON only through Gson reflection, as the integer key
 * "licenseYears".
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class RenewDrivingLicenseBody(
    @SerializedName("licenseYears")
    private val renewPeriodValue: Int,
)
