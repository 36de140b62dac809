/*
 * renewPeriodValue is private and goes out as the key "renewPeriod". Unlike in
 * RenewDrivingLicenseBody, the period here is a String.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class RenewIqamaBody(
    @SerializedName("renewPeriod")
    private val renewPeriodValue: String,
)
