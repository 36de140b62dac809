/*
 * One violation line: a localized description and a nullable Double amount.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.LocalizedValueResponse

class ViolationItemResponse(
    @SerializedName("description")
    val description: LocalizedValueResponse?,
    @SerializedName("amount")
    val amount: Double?
)
