/*
 * Receives a use case's outcome: success with R, error, or empty, which does nothing by default.
 */
package com.zenrenex.data.usecase

import com.zenrenex.data.model.ErrorMessage
import com.zenrenex.data.model.Outcome

interface UseCase<R> {
    suspend fun onSuccess(success: Outcome.Success<R>)
    suspend fun onEmpty() {}
    suspend fun onError(errorMessage: ErrorMessage)
}
