/*
 * Gson-mapped session response that carries only the refreshToken string from JSON.
 */
package com.zenrenex.network.model

import com.google.gson.annotations.SerializedName

class ClientSessionResponse(
        @SerializedName("refreshToken") val refreshToken:String
)
