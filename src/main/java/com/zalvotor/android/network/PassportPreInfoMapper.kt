/*
 * Converts a passport pre-info response to its domain model and wraps it in a success outcome; the
 * return type admits no error or empty case.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.PassportPreInfo
import com.zalvotor.android.network.models.PassportPreInfoResponse
import com.zalvotor.android.network.models.toDomain
import com.zenrenex.data.model.Outcome
import okhttp3.Headers

private class PassportPreInfoMapper {
    suspend fun create(
        response: PassportPreInfoResponse,
        headers: Headers
    ): Outcome.Success<PassportPreInfo> {
        return Outcome.success(response.toDomain())
    }
}
