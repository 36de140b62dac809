/*
 * Carries the dashboard's traffic-violation summary: a count, a total amount as a Double, and the
 * last violation date, which is nullable.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.DualDateResponse

class DashboardTrafficViolationsResponse(
	@SerializedName("totalViolations")
	val totalViolations: Int,
	@SerializedName("totalViolationsAmount")
	val totalViolationsAmount: Double,
	@SerializedName("lastViolationDate")
	val lastViolationDate: DualDateResponse?,
)
