/*
 * Carries the dashboard's vehicle figures: total, expired and must-renew counts as Int, and the
 * deposited amount as a Double, each read from the JSON key of the same name.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class DashboardVehicleResponse(
	@SerializedName("totalVehicles")
	val totalVehicles: Int,
	@SerializedName("vehiclesExpired")
	val vehiclesExpired: Int,
	@SerializedName("vehiclesMustRenew")
	val vehiclesMustRenew: Int,
	@SerializedName("amountDeposited")
	val amountDeposited: Double,
)
