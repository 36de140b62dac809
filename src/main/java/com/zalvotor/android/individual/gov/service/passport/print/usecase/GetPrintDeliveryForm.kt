/*
 * Runs one remote passport PDF download, chosen by the beneficiary type in PrintDeliveryFormInput,
 * and returns the remote call's Outcome unchanged as an async use case.
 */
package com.zalvotor.android.individual.gov.service.passport.print.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome
import java.lang.IllegalAccessException

class GetPrintDeliveryForm(private val remote: IndividualRemote)
    : AsyncUseCase<PrintDeliveryFormInput, PdfDownloadResponse>() {

    override suspend fun run(input: PrintDeliveryFormInput): Outcome<PdfDownloadResponse> {
        // PERSONAL ignores dependantId and isMinor. Any type other than PERSONAL or DEPENDANT
        // throws IllegalAccessException instead of returning an Outcome.
        return when(input.passportBeneficiaryType){
            BeneficiaryType.PERSONAL-> remote.getUserPassportPdf()
            BeneficiaryType.DEPENDANT-> {
                remote.getDependentPassportPdf(input.dependantId, input.isMinor)
            }
            else-> throw IllegalAccessException(" this service can be done only for PERSONAL and DEPENDANT")
        }
    }
}
