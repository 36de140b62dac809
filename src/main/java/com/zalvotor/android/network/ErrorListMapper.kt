package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

/**
 * Turns the server's error list into the error the user sees, keeping the status code; no status
 * is read as empty.
 */
class ErrorListMapper<T> : (ErrorListResponse, Int) -> Outcome<T> {

    override fun invoke(errorResponse: ErrorListResponse, statusCode: Int): Outcome<T> =
        Outcome.error(errorResponse.toDomain(statusCode))
}
