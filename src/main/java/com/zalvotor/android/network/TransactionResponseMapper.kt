/*
 * Converts a transaction response into a successful Outcome, using the owning fetcher's passport
 * type and the remote's date converter.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.TransactionResponse
import com.zalvotor.android.network.models.toPassportTransaction
import com.zenrenex.data.model.Outcome
import com.zalvotor.android.data.model.PassportTransaction

internal class TransactionResponseMapper(
    private val fetcher: TransactionFetcher,
) : suspend (TransactionResponse) -> Outcome<PassportTransaction> {
    override suspend fun invoke(p1: TransactionResponse): Outcome<PassportTransaction> {
        // This mapper always wraps its result in success and never builds an error Outcome.
        return Outcome.success(p1.toPassportTransaction(fetcher.type, dateConverter = fetcher.remote.dateConverter))
    }
}
