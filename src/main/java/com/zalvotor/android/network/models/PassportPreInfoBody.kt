/*
 * Request body for passport pre-info. passportPeriod is a required String, so a PassportPeriod
 * must be passed as its value string, such as "10_YEARS", rather than as the enum. The delivery
 * address, renewal city and branch ids may be null.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class PassportPreInfoBody(
    @SerializedName("deliveryAddressId")
    val deliveryAddressId: String?,
    @SerializedName("passportPeriod")
    val passportPeriod: String,
    @SerializedName("passportRenewCityId")
    val passportRenewCityId: String?,
    @SerializedName("passportRenewCityBranchId")
    val passportRenewCityBranchId: String?
)
