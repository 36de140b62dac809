/*
 * Holds the digital card list from the "digitalCardSummaryModelList" key as a nullable
 * MutableList, so callers must handle null as well as an empty list.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

data class DigitalCardsResponse(
	@SerializedName("digitalCardSummaryModelList")
	val digitalCardSummaryModelList: MutableList<DigitalCardSummaryModelResponse>?
)
