/*
 * Maps a failed document delivery call to an outcome for the delivery list model.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.DocumentDeliveryListModel
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

object DocumentDeliveryErrorMapper {
    fun mapError(
        errorResponse: ErrorListResponse,
        code: Int,
    ): Outcome<DocumentDeliveryListModel> = when (code) {
        // Status 501 gives an empty outcome rather than an error, and any other code converts the
        // error body together with that code.
        501 -> Outcome.empty()
        else -> Outcome.error(errorResponse.toDomain(code))
    }
}
