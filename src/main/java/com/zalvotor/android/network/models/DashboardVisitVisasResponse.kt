/*
 * Carries the dashboard's visit-visa counts (valid, expired and total), each an Int from the JSON
 * key of the same name.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class DashboardVisitVisasResponse(
	@SerializedName("visasValid")
	val visasValid: Int,
	@SerializedName("visasExpired")
	val visasExpired: Int,
	@SerializedName("totalVisas")
	val totalVisas: Int,
)
