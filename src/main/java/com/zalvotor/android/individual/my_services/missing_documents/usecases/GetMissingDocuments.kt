/*
 * Loads the missing-document summaries either for the personal beneficiary or for one dependant,
 * picking the remote call from the beneficiary type given in the input.
 */
package com.zalvotor.android.individual.my_services.missing_documents.usecases

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.MissingDocumentSummary
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class GetMissingDocuments(private val remote: IndividualRemote) :
    AsyncUseCase<GetMissingDocuments.GetMissingDocumentsInput, List<MissingDocumentSummary>>() {

    /**
     * Types other than PERSONAL and DEPENDANT throw IllegalAccessException instead of returning an
     * Outcome, so callers must never pass them.
     */
    override suspend fun run(input: GetMissingDocumentsInput): Outcome<List<MissingDocumentSummary>> {
        return when (input.beneficiaryType) {
            BeneficiaryType.PERSONAL -> remote.getMissingDocuments()
            BeneficiaryType.DEPENDANT -> remote.getDependentMissingDocuments(input.dependantId)
            else -> throw IllegalAccessException(" this service can be done only for PERSONAL and DEPENDANT")
        }
    }

    /**
     * dependantId is read only for DEPENDANT; if it is left out, the default "" is passed to the
     * remote as it is.
     */
    class GetMissingDocumentsInput(
        val beneficiaryType: BeneficiaryType,
        val dependantId: String = ""
    )
}
