/*
 * Gson model of a user id with an optional full name and split name; the JSON key splittedName
 * maps to splitName.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.FullNameResponse
import com.zenrenex.network.model.SplitNameResponse

class SamisIdResponse(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("fullName")
    val fullName: FullNameResponse?,
    @SerializedName("splittedName")
    val splitName: SplitNameResponse?,
)
