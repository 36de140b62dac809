/*
 * Gson model carrying an access token and a refresh token delivered together.
 */
package com.zenrenex.network.model

import com.google.gson.annotations.SerializedName

class TokensResponse(
    @SerializedName("accessToken")
    val accessToken: String,
    @SerializedName("refreshToken")
    val refreshToken: String,
)
