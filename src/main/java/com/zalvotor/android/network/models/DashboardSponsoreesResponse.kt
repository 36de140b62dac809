/*
 * Carries the dashboard's sponsoree counts: the total, plus how many are expired, must renew or
 * are outside. Each is an Int read from the JSON key of the same name.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class DashboardSponsoreesResponse(
	@SerializedName("totalSponsorees")
	val totalSponsorees: Int,
	@SerializedName("sponsoreesExpired")
	val sponsoreesExpired: Int,
	@SerializedName("sponsoreesMustRenew")
	val sponsoreesMustRenew: Int,
	@SerializedName("sponsoreesOutside")
	val sponsoreesOutside: Int
)
