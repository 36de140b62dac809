/*
 * Runs a Retrofit call against SERVICE and turns the Response into an Outcome through
 * caller-supplied callbacks. performRequest checks connectivity, invokes the request with the
 * current user id, and routes the result to errorMapper, onEmpty, onRedirect or onSuccess by
 * status, body and Location header. Local failures reach errorMapper with negative status codes,
 * and server error bodies are parsed with Gson into ErrorListResponse, falling back to one default
 * ErrorResponse.
 */
package com.zenrenex.network

import com.google.gson.Gson
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.ErrorResponse
import com.zenrenex.network.model.toDomain
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive
import okhttp3.Headers
import retrofit2.Response

/**
 * Negative codes never clash with HTTP statuses, so errorMapper can tell local failures apart.
 */
private const val NO_CONNECTIVITY_STATUS = -100
/**
 * Timeouts and any other caught exception get their own codes, distinct from no-connectivity.
 */
private const val TIMEOUT_STATUS = -2
private const val UNKNOWN_STATUS = -1

class NetworkDataSource<SERVICE>(
    private val service: SERVICE,
    private val gson: Gson,
    private val networkMonitor: INetworkMonitor,
    private val userIdProvider: () -> String,
) {
    /**
     * Fallback error list holding one default ErrorResponse, used when no server error body is
     * usable.
     */
    private fun defaultErrorResponse() = ErrorListResponse(listOf(ErrorResponse()))

    /**
     * Any Gson failure on malformed JSON yields the default response instead of throwing.
     */
    private fun parseErrorResponse(errorJson: String): ErrorListResponse {
        return try {
            gson.fromJson(errorJson, ErrorListResponse::class.java)
        } catch (ex: Exception) {
            defaultErrorResponse()
        }
    }

    /**
     * Each callback defaults to an empty Outcome, and errorMapper defaults to a domain error built
     * with the status code.
     */
    suspend fun <R, T> performRequest(
            request: suspend SERVICE.(String) -> Response<R>,
            onSuccess: suspend (R, Headers) -> Outcome<T> = { _, _ -> Outcome.empty() },
            onRedirect: suspend (String, Int) -> Outcome<T> = { _, _ -> Outcome.empty() },
            onEmpty: suspend () -> Outcome<T> = { Outcome.empty() },
            errorMapper: (ErrorListResponse, Int) -> Outcome<T> = { errorResponse, statusCode ->
                Outcome.error(errorResponse.toDomain(statusCode))
            },
    ): Outcome<T> {
        // Skips the request entirely when offline, reporting status -100.
        if (!networkMonitor.hasConnectivity()) return errorMapper(defaultErrorResponse(), NO_CONNECTIVITY_STATUS)
        try {
            // The user id provider is read on every call and passed as the request's argument.
            return request(service, userIdProvider())
                .run {
                    val errorBodyString = errorBody()?.string()
                    val errorBodyIsNotEmpty = !errorBodyString.isNullOrBlank()

                    // REQUEST ERROR
                    if (!isSuccessful && code() != 303) {
                        // A 303 is not treated as an error, so with a Location header it reaches
                        // onRedirect, e.g. onRedirect(location, 303).
                        when {
                            errorBodyIsNotEmpty -> errorMapper(parseErrorResponse(errorBodyString.orEmpty()), code())
                            else -> errorMapper(defaultErrorResponse(), code())
                        }
                    } else {
                        // CHECK SUCCESS WITHOUT RESULT
                        val body = body()
                        if (body == null || body == Unit) {
                            val location = headers()["Location"]
                            when {
                                // REQUEST SUCCESS
                                location == null -> onEmpty()
                                // REQUEST REDIRECT
                                else -> onRedirect(location, code())

                            }
                        } else {
                            // REQUEST WITH BODY SUCCESS
                            if (coroutineContext.isActive) onSuccess(body, headers())
                            else onEmpty()
                        }
                    }
                }
        } catch (ex: Exception) {
            // Cancellation must propagate, so it is never turned into an error Outcome.
            if (ex is CancellationException) throw ex
            ex.printStackTrace()
            // Timeouts are caught here and reported as status codes; cancellation is
            // rethrown.
            return errorMapper(
                defaultErrorResponse(), when (ex) {
                    is SocketTimeoutException -> TIMEOUT_STATUS
                    else -> UNKNOWN_STATUS
                }
            )
        }
    }
}
