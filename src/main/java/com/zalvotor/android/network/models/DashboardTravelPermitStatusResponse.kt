/*
 * Carries two Boolean travel-permit flags for the dashboard, a general one and a military one,
 * each read from the JSON key of the same name.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class DashboardTravelPermitStatusResponse(
	@SerializedName("travelPermitAvailable")
	val travelPermitAvailable: Boolean,
	@SerializedName("travelPermitAvailableMilitary")
	val travelPermitAvailableMilitary: Boolean
)
