/*
 * Builds a Retrofit instance from a pinned OkHttp client that does not follow redirects and uses
 * one timeout, in seconds, for connect, read and write. Subclasses supply the converter factories.
 * The endpoint provider is read only when make runs, so a later endpoint change needs a new
 * Retrofit instance.
 */
package com.zenrenex.network.builder

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory

import java.util.Locale
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Converter
import retrofit2.Retrofit

abstract class RetrofitFactory(
    private val tokenProvider: () -> String?,
    private val languageProvider: () -> Locale,
    private val endpointProvider: () -> String,
    private val clientId: String,
    private val clientInstanceId: String,
    private val clientNonce: String,
    private val version: String,
    private val userAgent: String,
    private val pin: String,
    private val timeout: Long,
    private val okHttpClientProvider: IOkHttpClientProvider
) {
    abstract val converterFactories: List<Converter.Factory>

    fun createHttpClient(
        interceptor: Interceptor,
        isDebug: Boolean
    ): OkHttpClient {
        // Interceptors run in the order they are added, so headers are set first and the logger,
        // added second, sees the finished request.
        return okHttpClientProvider.getOkHttpClient(pin)
            .followRedirects(false)
            .followSslRedirects(false)
            .retryOnConnectionFailure(true)
            .connectTimeout(timeout, TimeUnit.SECONDS)
            .readTimeout(timeout, TimeUnit.SECONDS)
            .writeTimeout(timeout, TimeUnit.SECONDS)
            .addInterceptor(interceptor)
            .addInterceptor(createLoggingInterceptor(isDebug))
            .build()
    }

    fun createLoggingInterceptor(isDebug: Boolean): Interceptor {
        return HttpLoggingInterceptor().apply {
            // Debug builds log full bodies. Otherwise the level is NONE, and the redacted header
            // names only take effect if a header-logging level is set later.
            level = if (isDebug) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            if (!isDebug) {
                redactHeader("ClientInstanceId")
                redactHeader("ClientId")
                redactHeader("ClientNonce")
                redactHeader("refreshToken")
                redactHeader("token")
            }
        }
    }

    /**
     * Each call builds a new OkHttpClient with its own connection pool and header interceptor.
     */
    fun make(isDebug: Boolean): Retrofit {
        return Retrofit.Builder()
            .baseUrl(endpointProvider())
            .client(
                createHttpClient(
                    HeaderInterceptor(
                        clientId,
                        clientInstanceId,
                        clientNonce,
                        tokenProvider,
                        languageProvider,
                        version,
                        userAgent
                    ),
                    isDebug
                )
            )
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .apply {
                // Retrofit asks factories in the order they are added, so an earlier factory wins
                // when several can handle the same type.
                converterFactories.forEach { factory ->
                    addConverterFactory(factory)
                }
            }
            .build()
    }
}
