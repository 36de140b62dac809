/*
 * Converts a visa pre-info response to its Double domain value and wraps it in a success outcome.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.VisaPreInfoResponse
import com.zalvotor.android.network.models.toDomain
import com.zenrenex.data.model.Outcome
import okhttp3.Headers

object VisaPreInfoMapper {
    suspend fun create(response: VisaPreInfoResponse, headers: Headers): Outcome.Success<Double> {
        return Outcome.success(response.toDomain())
    }
}
