/*
 * Wraps a nullable list of ViolationImageSummaryResponse, so callers must treat both null and
 * empty as no images.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class ViolationImagesResponse(
    @SerializedName("trafficViolationImageSummaryModelList")
    val trafficViolationImageSummaryModelList: List<ViolationImageSummaryResponse>?
)
