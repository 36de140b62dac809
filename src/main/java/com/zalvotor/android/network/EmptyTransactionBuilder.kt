/*
 * Lets TransactionFetcher map a fetched minor passport into a PassportTransaction, the same result
 * type that the adult passport path returns.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.EService
import com.zalvotor.android.data.model.MinorPassport
import com.zalvotor.android.data.model.PassportTransaction

internal class EmptyTransactionBuilder(
    private val fetcher: TransactionFetcher,
) : suspend (MinorPassport) -> PassportTransaction {
    // Wraps the minor passport in a transaction with empty details.
    override suspend fun invoke(p1: MinorPassport): PassportTransaction {
        // Only the passport and fetcher.type carry data; every other slot is null, an empty string
        // or a default EService.
        return PassportTransaction(
            null,
            "",
            EService(),
            null,
            p1,
            fetcher.type,
            "",
            "",
        )
    }
}
