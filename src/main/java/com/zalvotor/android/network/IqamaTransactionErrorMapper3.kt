/*
 * Maps an error body and an HTTP status to an Outcome for a single Iqama transaction, treating
 * some statuses as "nothing found".
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.IqamaTransaction
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

internal object IqamaTransactionErrorMapper3 : (ErrorListResponse, Int) -> Outcome<IqamaTransaction> {
    override fun invoke(
        errorListResponse: ErrorListResponse,
        httpCode: Int,
    ): Outcome<IqamaTransaction> =
        when (httpCode) {
            404, 501 -> Outcome.empty()
            else -> Outcome.error(errorListResponse.toDomain(httpCode))
        }
}
