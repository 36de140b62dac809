/*
 * Keeps the current session in a process-wide in-memory singleton: saveToken records tokens and
 * expiry, setUser the user, and clear resets all of these but clientSessionToken.
 */
package com.zalvotor.android.individual.login

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.data.model.ClientSession

// Providing temporal storage.
object SessionStore : TokenStore {

    var anonymousId: String? = null

    var accessToken: String? = null
    private var storedRefreshToken: String? = null
    private var storedRefreshTokenExpiry: Long = 0
    private var user: UserDetailed? = null

    override var clientSessionToken: ClientSession? = null

    /**
     * A missing refresh token is exposed as an empty string, not null.
     */
    override val refreshToken: String
        get() = storedRefreshToken ?: ""

    override val refreshTokenExpiry: Long
        get() = storedRefreshTokenExpiry

    fun clear() {
        accessToken = null
        storedRefreshToken = null
        storedRefreshTokenExpiry = 0
        user = null
        anonymousId = null
    }

    override fun isAnonymous(): Boolean {
        return anonymousId != null
    }

    /**
     * Needs both tokens; anonymousId plays no part, so anonymous and logged in can both be true.
     */
    override fun isLoggedIn(): Boolean {
        return accessToken != null && storedRefreshToken != null
    }

    override fun saveToken(
        accessToken: String,
        refreshToken: String,
        refreshExpiry: Long,
    ) {
        this.accessToken = accessToken
        storedRefreshToken = refreshToken
        storedRefreshTokenExpiry = refreshExpiry
    }

    fun setUser(userDetailed: UserDetailed) {
        user = userDetailed
    }

    /**
     * Prefers the user's id, then anonymousId, then an empty string.
     */
    fun userId(): String = user?.userId?.value ?: anonymousId ?: ""
}
