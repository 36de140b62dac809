/*
 * Adds standard headers to each outgoing OkHttp request before passing it down the chain. It fills
 * in Accept and Content-Type defaults, adds the fixed client identifiers, app version, user agent
 * and a locale-derived language, and adds a bearer token when one is available. Both providers are
 * called on every request, so token and language changes apply without rebuilding the client.
 */
package com.zenrenex.network.builder

import java.util.Locale

import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(
    private val clientId: String,
    private val clientInstanceId: String,
    private val clientNonce: String,
    private val tokenProvider: () -> String?,
    private val languageProvider: () -> Locale,
    private val version: String,
    private val userAgent: String
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val original = chain.request()
        original.newBuilder().apply {
            var skipDefaultContentHeaders = false

            // A PDF Accept sets Content-Type to application/pdf and turns off the JSON
            // Content-Type default; any other non-empty Accept is kept as sent.
            when (original.header("Accept")) {
                "application/pdf" -> {
                    header("Content-Type", "application/pdf")
                    skipDefaultContentHeaders = true
                }

                else ->
                    if (original.header("Accept").isNullOrEmpty()) {
                        header("Accept", "application/json")
                    }
            }

            if (!skipDefaultContentHeaders) {
                if (original.header("Content-Type").isNullOrEmpty()) {
                    header("Content-Type", "application/json")
                }
            }
            // Only a locale equal to Locale.ENGLISH (language en, no country) gives en-US;
            // Locale.US, for example, is not equal and gives ar-SA.
            val language = if (languageProvider() == Locale.ENGLISH) "en-US" else "ar-SA"
            header("ClientInstanceId", clientInstanceId)
                .header("ClientId", clientId)
                .header("Accept-Language", language)
                .header("User-Agent", userAgent)
                .header("ClientNonce", clientNonce)
                .header("ClientAppVersion", version)

            // A null token sends no Authorization header, but an empty string still sends the bare
            // "Bearer " prefix.
            val token = tokenProvider()
            if (token != null) {
                header("Authorization", "Bearer $token")
            }
        }.build().also {
            return chain.proceed(it)
        }
    }
}
