/*
 * Follows up a passport update after the request has been accepted. It extracts a transaction id
 * from the returned location, fetches that transaction through the remote implementation, and
 * wraps the mapped result in a success outcome.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.NewPassportDetails
import com.zalvotor.android.data.model.PassportTransaction
import com.zalvotor.android.data.model.PassportTransactionType
import com.zalvotor.android.network.models.TransactionResponse
import com.zalvotor.android.network.models.toPassportTransaction
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.extractTransactionId

class PassportTransactionLambda(
    private val impl: IndividualRemoteImpl,
    private val details: NewPassportDetails,
) : suspend (String, Int) -> Outcome<PassportTransaction> {
    override suspend fun invoke(location: String, duration: Int): Outcome<PassportTransaction> {
        // The location is expected to contain the transaction id in the form that
        // extractTransactionId parses.
        val id = location.extractTransactionId()
        // The type is always UPDATE_PASSPORT. The details come from the constructor rather than
        // the response, and dates are converted with the implementation's converter, so the result
        // pairs the server transaction with the requested passport details.
        return impl.fetchTransaction(transactionId = id) { response: TransactionResponse ->
            Outcome.success(
                response.toPassportTransaction(
                    passportTransactionType = PassportTransactionType.UPDATE_PASSPORT,
                    passportDetails = details,
                    dateConverter = impl.dateConverter
                ))
        }
    }
}
