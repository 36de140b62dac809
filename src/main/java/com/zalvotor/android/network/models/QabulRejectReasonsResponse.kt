/*
 * List of reject reasons that Gson reads from the key "qabulRejectReasonModel" into items.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class QabulRejectReasonsResponse(
    @SerializedName("qabulRejectReasonModel")
    val items: List<QabulRejectReasonModel>,
)
