/*
 * Use case that unpacks a DocumentReplacementInput into its document ids and appointment, passes
 * them to the individual remote as a replacement request, and returns the remote's outcome without
 * mapping it.
 */
package com.zalvotor.android.individual.gov.appointment.create.review.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.DocumentReplacementTransaction
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

internal class RequestDocumentReplacement(
    private val individualRemote: IndividualRemote
) : AsyncUseCase<DocumentReplacementInput, DocumentReplacementTransaction>() {

    /**
     * Nothing here checks the ids, so an empty or duplicate list reaches the remote as given.
     */
    override suspend fun run(input: DocumentReplacementInput): Outcome<DocumentReplacementTransaction> =
        individualRemote.requestDocumentReplacement(
            input.documentsIds,
            input.appointment
        )

}
