/*
 * Bundles IssuePassport's arguments; dependantId is non-null but read only when
 * passportBeneficiaryType is DEPENDANT.
 */
package com.zalvotor.android.individual.gov.service.passport.issue.usecase

import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.IssuePassportData

class IssuePassportInput(
        val passportBeneficiaryType: BeneficiaryType,
        val issuePassportData: IssuePassportData,
        val dependantId: String
)
