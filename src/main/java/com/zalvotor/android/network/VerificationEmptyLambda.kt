/*
 * Ignores the verification body and headers and always returns an Empty outcome, so a successful
 * verification call reports no data.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.VerificationResponse
import com.zenrenex.data.model.Outcome
import okhttp3.Headers

public object VerificationEmptyLambda : suspend (VerificationResponse, Headers) -> Outcome.Empty<Unit> {
    override suspend fun invoke(response: VerificationResponse, headers: Headers): Outcome.Empty<Unit> =
        Outcome.empty()
}
