/*
 * Holds one error's message, read from the JSON key errorMessage.
 */
package com.zenrenex.network.model

import com.google.gson.annotations.SerializedName

class ErrorResponse(
    @SerializedName("errorMessage") val message: LocalizedValueResponse = LocalizedValueResponse()
)
