/*
 * A parcelable record of six deposited amounts by kind, which totalAmountDeposited adds into one
 * sum.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Amounts a person has deposited, by kind.
 */
@Parcelize
data class MoneyBalance(
    val passportAmountDeposited: Double,
    val vehicleAmountDeposited: Double,
    val drivingLicenseAmountDeposited: Double,
    val sponsoredPersonAmountDeposited: Double,
    val labourAmountDeposited: Double,
    val violationAmountDeposited: Double
) : Parcelable {

    /**
     * Adds all six fields; for example 10.0 passport and 5.5 vehicle with zeros elsewhere gives
     * 15.5.
     */
    fun totalAmountDeposited(): Double = passportAmountDeposited + vehicleAmountDeposited +
            drivingLicenseAmountDeposited + sponsoredPersonAmountDeposited +
            labourAmountDeposited + violationAmountDeposited
}
