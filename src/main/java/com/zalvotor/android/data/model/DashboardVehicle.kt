package com.zalvotor.android.data.model

/**
 * Counts are Ints while the deposit is a Double; equality is by reference.
 */
class DashboardVehicle(
    val totalVehicles: Int, // Total Vehicles
    val vehiclesExpired: Int, // Total Vehicles Expired
    val vehiclesMustRenew: Int, // Total Vehicles Must Renew
    val amountDeposited: Double // Amount Deposited
)
