/*
 * Loads a passport transaction by its type: issue and renew go through remote.fetchTransaction
 * with TransactionResponseMapper, while the minor variants fetch the dependent's passport and wrap
 * it with EmptyTransactionBuilder. Both helpers read type from this instance, and the mapper also
 * reads remote.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.PassportTransaction
import com.zalvotor.android.data.model.PassportTransactionType
import com.zenrenex.data.model.Outcome
import com.zenrenex.data.model.map
import com.zenrenex.network.extractTransactionId

internal class TransactionFetcher(
    val remote: IndividualRemoteImpl,
    val type: PassportTransactionType,
    private val passportId: String,
) {
    /**
     * Unlisted types throw IllegalAccessException instead of returning an error Outcome.
     */
    suspend fun fetch(transactionId: String): Outcome<PassportTransaction> =
        when (type) {
            PassportTransactionType.ISSUE_PASSPORT,
            PassportTransactionType.RENEW_PASSPORT ->
                remote.fetchTransaction(
                    transactionId.extractTransactionId(),
                    TransactionResponseMapper(this),
                )

            // Here transactionId is unused, and passportId alone picks the passport.
            PassportTransactionType.RENEW_MINOR_PASSPORT,
            PassportTransactionType.ISSUE_MINOR_PASSPORT ->
                remote
                    .getMinorDependentPassport(passportId)
                    .map(EmptyTransactionBuilder(this))

            else -> throw IllegalAccessException(remote.unsupportedBeneficiaryTypeMessage)
        }
}
