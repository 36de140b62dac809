package com.zalvotor.android.data.model

/**
 * Counts are Ints while the deposit is a Double; equality is by reference.
 */
class DashboardDrivingLicence(
    val totalLicenses: Int, // Total Driving Licenses
    val licensesExpired: Int, // Total Driving Licenses Expired
    val licensesMustRenew: Int, // Total Driving Licenses Must Renew
    val amountDeposited: Double // Amount Deposited
)
