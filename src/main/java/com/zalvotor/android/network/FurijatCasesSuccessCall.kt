/*
 * Builds a success outcome for a furijat cases response by converting the body into a list of
 * summary models.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.FurijatCasesSummaryModel
import com.zalvotor.android.network.models.FurijatCasesResponse
import com.zalvotor.android.network.models.toDomain
import com.zenrenex.data.model.Outcome
import okhttp3.Headers

object FurijatCasesSuccessCall {

    suspend fun createSuccess(
        body: FurijatCasesResponse,
        headers: Headers,
    ): Outcome.Success<List<FurijatCasesSummaryModel>> = Outcome.success(body.toDomain())
}
