/*
 * Returns a success outcome holding Unit without making any network call.
 */
package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome

class AcknowledgeSuccessLambda {
    suspend fun acknowledge(userId: String): Outcome.Success<Unit> = Outcome.success(Unit)
}
