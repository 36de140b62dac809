/*
 * Gson model of deposited amounts by category, each a nullable Double that stays null when its key
 * is missing.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

/**
 * The sponsored-person amount is read from the JSON key personAmountDeposited.
 */
class MoneyBalanceResponse(
    @SerializedName("passportAmountDeposited")
    val passportAmountDeposited: Double?,
    @SerializedName("vehicleAmountDeposited")
    val vehicleAmountDeposited: Double?,
    @SerializedName("drivingLicenseAmountDeposited")
    val drivingLicenseAmountDeposited: Double?,
    @SerializedName("personAmountDeposited")
    val sponsoredPersonAmountDeposited: Double?,
    @SerializedName("labourAmountDeposited")
    val labourAmountDeposited: Double?,
    @SerializedName("violationAmountDeposited")
    val violationAmountDeposited: Double?
)
