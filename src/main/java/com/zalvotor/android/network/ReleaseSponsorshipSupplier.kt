/*
 * Supplies a success Outcome holding a default ReleaseSponsorshipTransaction; the string argument,
 * null or not, does not change the result.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.ReleaseSponsorshipTransaction
import com.zenrenex.data.model.Outcome

class ReleaseSponsorshipSupplier {
    @Suppress("UNUSED_PARAMETER")
    suspend fun bind(value: String?): Outcome.Success<ReleaseSponsorshipTransaction> =
        Outcome.success(ReleaseSponsorshipTransaction())
}
