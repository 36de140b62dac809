/*
 * Turns a failed passport lookup into an Outcome for a MinorPassport, decided by the HTTP status
 * alone.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.MinorPassport
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

object ErrorMapper {
  // 404 and 501 mean there is no passport rather than a failure
  fun mapError(
    errorResponse: ErrorListResponse,
    code: Int
  ): Outcome<MinorPassport> {
    // Any code besides these two, even a success code, becomes an error that carries that code.
    return when (code) {
      404 -> Outcome.empty()
      501 -> Outcome.empty()
      else -> Outcome.error(errorResponse.toDomain(code))
    }
  }
}
