package com.zalvotor.android.network

import com.zalvotor.android.data.model.EjarContractDetails
import com.zalvotor.android.network.models.EjarContractDetailsResponse
import com.zalvotor.android.network.models.toDomain
import com.zenrenex.data.model.Outcome
import okhttp3.Headers

// Coroutine: map EJAR contract details response
object EjarContractDetailsMapper {
    /**
     * Headers are not read; the result is always a success built from the mapped response.
     */
    suspend fun createCoroutine(response: EjarContractDetailsResponse, headers: Headers): Outcome.Success<EjarContractDetails> =
        Outcome.success(response.toDomain())
}
