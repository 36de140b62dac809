package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome
import okhttp3.Headers

/**
 * Maps a successful response body, with its headers, into an Outcome; usable as the success
 * handler of NetworkDataSource.performRequest.
 */
abstract class EvdaraIndividualResponseMapper<R, T> : suspend (R, Headers) -> Outcome<T> {

    abstract suspend fun createWith(response: R, headers: Headers): Outcome<T>

    override suspend fun invoke(response: R, headers: Headers): Outcome<T> = createWith(response, headers)
}
