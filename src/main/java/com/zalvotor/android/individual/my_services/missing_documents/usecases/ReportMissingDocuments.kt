/*
 * Submits a missing-document report for the personal beneficiary or a dependant and returns the
 * remote's Outcome holding the resulting summary.
 */
package com.zalvotor.android.individual.my_services.missing_documents.usecases

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.MissingDocumentData
import com.zalvotor.android.data.model.MissingDocumentSummary
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class ReportMissingDocuments(private val remote: IndividualRemote) :
    AsyncUseCase<ReportMissingDocuments.ReportMissingDocumentsInput, MissingDocumentSummary>() {

    override suspend fun run(input: ReportMissingDocumentsInput): Outcome<MissingDocumentSummary> {
        return when (input.beneficiaryType) {
            BeneficiaryType.PERSONAL -> remote.reportMissingDocument(input.missingDocumentData)
            // There is no separate dependant id: the report's own documentHolderId is used as the
            // dependant's id, so it must identify the dependant.
            BeneficiaryType.DEPENDANT -> remote.reportDependentMissingDocument(
                input.missingDocumentData.documentHolderId,
                input.missingDocumentData
            )
            else -> throw IllegalAccessException(" this service can be done only for PERSONAL and DEPENDANT")
        }
    }

    /**
     * The same report data is sent for both types; only the choice of remote call depends on
     * beneficiaryType.
     */
    class ReportMissingDocumentsInput(
        val missingDocumentData: MissingDocumentData,
        val beneficiaryType: BeneficiaryType
    )
}
