package com.zalvotor.android.data.model

/**
 * The passport number is a String, so any leading zeros are kept.
 */
class DashboardPassport(
    val passportNumber: String, // Passport Number
    val passportsExpired: Int, // Total Passports Expired
    val passportsMustRenew: Int, // Total Passports Must Renew
    val amountDeposited: Double // Amount Deposited
)
