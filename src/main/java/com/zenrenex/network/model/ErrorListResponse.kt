/*
 * Maps the JSON array errorModelList to a list of ErrorResponse entries.
 */
package com.zenrenex.network.model

import com.google.gson.annotations.SerializedName

class ErrorListResponse(
    @SerializedName("errorModelList") val list: List<ErrorResponse>
)
