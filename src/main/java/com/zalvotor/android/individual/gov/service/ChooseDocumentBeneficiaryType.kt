package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.MissingDocumentBeneficiary
import org.kodein.di.TypeReference

/**
 * [ChooseDocumentBeneficiaryType] provides [MissingDocumentBeneficiary] class.
 */
class ChooseDocumentBeneficiaryType : TypeReference<MissingDocumentBeneficiary>()
