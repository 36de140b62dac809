package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

/**
 * @param newPassportIssuanceBranchId new passport issuance branch id
 * @param newPassportIssuanceCityId new passport issuance city id
 * @param passportPeriod passport period
 */
data class RenewPassportBody(
    @SerializedName("newPassportIssuanceBranchId")
    val newPassportIssuanceBranchId: String,
    @SerializedName("newPassportIssuanceCityId")
    val newPassportIssuanceCityId: String,
    @SerializedName("passportPeriod")
    val passportPeriod: String
)
