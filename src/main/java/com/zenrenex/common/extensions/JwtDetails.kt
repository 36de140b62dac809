package com.zenrenex.common.extensions

import android.util.Base64
import com.google.gson.Gson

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

/**
 * Reads the claims of a JWT (header.payload.signature, Base64URL parts); null when the token is
 * not a JWT or its payload can't be read.
 */
fun decode(token: String?): JwtDetails? {
    val payload = token?.split(".")?.getOrNull(1) ?: return null
    return try {
        val json = String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING), charset("UTF-8"))
        Gson().fromJson(json, JwtDetailsBody::class.java)?.let { JwtDetails(it) }
    } catch (e: Exception) {
        null
    }
}
