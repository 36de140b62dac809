package com.zenrenex.common.extensions

/**
 * Expiry follows the device clock. The lifetime comes from the token and the start from local
 * time. With iat 1000 and exp 4600 the lifetime is 3600; created at local 50000, it expires at
 * 53600.
 */
class JwtDetails (jwtDetailsBody: JwtDetailsBody) {
    @JvmField
    val tokenLifetimeInSeconds: Long = jwtDetailsBody.expiresAtInSeconds - jwtDetailsBody.issueAtInSeconds
    @JvmField
    var localIssuedAtInSeconds: Long = System.currentTimeMillis() / 1000
    val tokenLocalExpiresAtInSeconds: Long
        get() {
            return localIssuedAtInSeconds + tokenLifetimeInSeconds
        }
}
