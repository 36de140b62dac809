/*
 * Refresh token whose expiry is compared against current epoch seconds.
 */
package com.zenrenex.data.model

data class ClientSession(
    val refreshToken: String,
    val tokenExpiry: Long,
) {
    fun isExpired() = tokenExpiry < System.currentTimeMillis() / 1000
}
