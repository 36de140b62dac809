/*
 * Groups dependents under a type string. The list comes from "dependentSummaryModelList" and is a
 * nullable MutableList of person summaries.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class DependentSummaryResponse(
	@SerializedName("dependentType")
	val type: String,
	@SerializedName("dependentSummaryModelList")
	val dependentList: MutableList<PersonSummaryResponse>?
)
