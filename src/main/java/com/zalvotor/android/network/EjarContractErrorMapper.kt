package com.zalvotor.android.network

import com.zalvotor.android.data.model.EjarContractSummaryModel
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

/**
 * Typed as Outcome.Error, so every status code maps to an error; no status gives an empty list.
 */
private typealias EjarContractErrorMapper = (e: ErrorListResponse, statusCode: Int) -> Outcome.Error<List<EjarContractSummaryModel>>

private val ejarContractErrorMapper: EjarContractErrorMapper = { errorResponse, statusCode ->
    Outcome.error(errorResponse.toDomain(statusCode))
}
