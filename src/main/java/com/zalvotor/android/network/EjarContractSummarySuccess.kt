/*
 * Turns a successful Ejar contract summary list response into a success outcome.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.EjarContractSummaryModel
import com.zalvotor.android.network.models.EjarContractSummaryListResponse
import com.zalvotor.android.network.models.toDomain
import com.zenrenex.data.model.Outcome
import okhttp3.Headers

internal class EjarContractSummarySuccess {

    suspend fun create(
        response: EjarContractSummaryListResponse,
        headers: Headers
    ): Outcome.Success<List<EjarContractSummaryModel>> =
        Outcome.success(response.toDomain())
}
