/*
 * Maps a national address list response to domain addresses and wraps them in a success outcome.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.NationalAddress
import com.zalvotor.android.network.models.NationalAddressListResponse
import com.zalvotor.android.network.models.toDomain
import com.zenrenex.data.model.Outcome
import okhttp3.Headers

object NationalAddressListConverter {

    suspend fun create(
        response: NationalAddressListResponse,
        headers: Headers
    ): Outcome.Success<List<NationalAddress>> {
        // Headers are ignored and the result is always a success, so failures must be handled
        // before this runs.
        return Outcome.success(response.toDomain())
    }
}
