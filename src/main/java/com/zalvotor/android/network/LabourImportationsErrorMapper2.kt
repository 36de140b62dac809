/*
 * Maps a failed labour importations details response to an Outcome.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.LabourImportationsDetailsInfo
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

object LabourImportationsErrorMapper2 {
    fun toOutcome(errorResponse: ErrorListResponse, statusCode: Int): Outcome<LabourImportationsDetailsInfo> =
        when (statusCode) {
            409, 404, 501 -> Outcome.empty()
            else -> Outcome.error(errorResponse.toDomain(statusCode))
        }
}
