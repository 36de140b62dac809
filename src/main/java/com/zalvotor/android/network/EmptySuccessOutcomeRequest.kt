package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome

class EmptySuccessOutcomeRequest {
  // Ignores both arguments and always reports success
  suspend fun create(
    userId: String,
    statusCode: Int
  ): Outcome.Success<Unit> {
    // This never returns an empty or error Outcome.
    return Outcome.success(Unit)
  }
}
