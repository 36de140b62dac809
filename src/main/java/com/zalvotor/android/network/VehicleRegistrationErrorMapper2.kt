/*
 * Maps any error body and HTTP status to an error Outcome for a vehicle registration transaction.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.VehicleRegistrationTransaction
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

/**
 * The return type is narrowed to Outcome.Error, so no status, not even 404, yields an empty
 * result.
 */
internal object VehicleRegistrationErrorMapper2 : (ErrorListResponse, Int) -> Outcome.Error<VehicleRegistrationTransaction> {
    override fun invoke(errorResponse: ErrorListResponse, httpCode: Int): Outcome.Error<VehicleRegistrationTransaction> =
        Outcome.error(errorResponse.toDomain(httpCode))}
