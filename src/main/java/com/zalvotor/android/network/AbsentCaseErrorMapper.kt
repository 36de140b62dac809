/*
 * Turns a server error list and its HTTP status code into a failed outcome typed for an absent
 * case transaction.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.AbsentCaseTransaction
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

object AbsentCaseErrorMapper {
    fun toErrorOutcome(errorResponse: ErrorListResponse, code: Int) = Outcome.error<AbsentCaseTransaction>(errorResponse.toDomain(code = code))
}
