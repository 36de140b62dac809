/*
 * Maps a failed bill response to an error Outcome; unlike the delivery-document and Muqeem
 * mappers, every status code, including 404, becomes an error.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.FurijatBill
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

object FurijatBillErrorMapper : (ErrorListResponse, Int) -> Outcome.Error<FurijatBill> {


    override fun invoke(errorResponse: ErrorListResponse, statusCode: Int): Outcome.Error<FurijatBill> {
        return Outcome.error(errorResponse.toDomain(statusCode))
    }
}
