/*
 * Runtime type key the alert view-model factory uses for its optional MissingDocumentBeneficiary
 * lookup.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.MissingDocumentBeneficiary
import org.kodein.di.TypeReference

class MissingDocumentsAlertFactoryBeneficiaryType :
    TypeReference<MissingDocumentBeneficiary>()
