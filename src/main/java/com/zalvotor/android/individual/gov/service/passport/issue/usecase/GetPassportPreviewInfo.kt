/*
 * Sends passport preview data remotely, picking the personal or dependant endpoint from the
 * input's beneficiary type and returning that call's Outcome unchanged.
 */
package com.zalvotor.android.individual.gov.service.passport.issue.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.PassportPreInfo
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class GetPassportPreviewInfo(
        private val individualRemote: IndividualRemote
) : AsyncUseCase<PassportPreviewInfoInput, PassportPreInfo>() {

    override suspend fun run(input: PassportPreviewInfoInput): Outcome<PassportPreInfo> =
            with(input) {
                // Any type besides PERSONAL and DEPENDANT throws IllegalAccessException instead of
                // yielding an Outcome.
                when (passportBeneficiaryType) {
                    // dependentId is ignored for PERSONAL, so it may be any string.
                    BeneficiaryType.PERSONAL -> individualRemote.sendPassportsPreInfo(passportPreInfoData)
                    BeneficiaryType.DEPENDANT -> individualRemote.sendDependentPassportsPreInfo(dependentId, passportPreInfoData)
                    else -> throw IllegalAccessException(" this service can be done only for PERSONAL and DEPENDANT")
                }
            }
}
