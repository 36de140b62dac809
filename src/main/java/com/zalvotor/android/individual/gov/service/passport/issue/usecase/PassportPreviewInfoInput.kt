/*
 * Bundles GetPassportPreviewInfo's arguments; dependentId is non-null but read only when
 * passportBeneficiaryType is DEPENDANT.
 */
package com.zalvotor.android.individual.gov.service.passport.issue.usecase

import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.PassportPreInfoData

class PassportPreviewInfoInput(
        val dependentId: String,
        val passportBeneficiaryType: BeneficiaryType,
        val passportPreInfoData: PassportPreInfoData
)
