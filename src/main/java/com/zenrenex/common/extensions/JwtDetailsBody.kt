/*
 * Gson model of a token payload: the data claim plus issued-at and expiry times, both in seconds.
 */
package com.zenrenex.common.extensions

import com.google.gson.annotations.SerializedName

class JwtDetailsBody(
    @SerializedName("data")
    val data: String,
    @SerializedName("iat")
    val issueAtInSeconds: Long,
    @SerializedName("exp")
    val expiresAtInSeconds: Long
)
